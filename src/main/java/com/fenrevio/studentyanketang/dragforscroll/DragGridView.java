/*
 * Draws a snapshot of the pressed cell over the grid while the finger moves, and reorders the
 * adapter as the finger crosses cells. dispatchTouchEvent records every ACTION_DOWN point, so
 * startDrag, called later in the same press, can work out the finger's offset inside the cell.
 * Once a drag starts, onInterceptTouchEvent claims the events, onTouchEvent moves and reorders,
 * and UP or CANCEL ends the drag. mDragPosition follows the dragged data as it moves, and
 * hideDraggingChild keeps the matching cell blank.
 */
package com.fenrevio.studentyanketang.dragforscroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的网格（标签管理里的“我的标签”），放在 DragForScrollView 中并展开全部行。
 * 调用 startDrag(position)（一般在长按时）后，被按住的格子跟随手指移动；
 * 手指经过另一格时调用适配器的 reOrder(原位置, 新位置)，松手时结束拖动。
 * 适配器须实现 DragAdapterInterface。
 */
public class DragGridView extends GridView {

    /**
     * Told when a drag starts and ends; may be null.
     */
    private DragCallback dragCallback;
    /**
     * True from startDrag until stopDrag. Interception, touch handling and drawing all read it.
     */
    private boolean isDrag = false;
    /** 被拖动的数据当前所在的位置 */
    private int mDragPosition = INVALID_POSITION;

    /** 跟随手指的格子图像 */
    private Bitmap mDragBitmap;
    private final Paint mDragPaint = new Paint();
    /** 手指在格子内按下的偏移 */
    private int mOffsetX, mOffsetY;
    /**
     * The last finger point in view coordinates, updated on ACTION_DOWN and on each MOVE.
     * dispatchDraw places the snapshot at this point minus the press offset.
     */
    private int mLastX, mLastY;

    public DragGridView(Context context) {
        super(context);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An alpha of 200 out of 255 draws the floating cell partly see-through.
        mDragPaint.setAlpha(200);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    boolean isDrag() {
        return isDrag;
    }

    /**
     * 开始拖动 position 位置的格子；位置不在网格范围内时不开始。
     */
    public void startDrag(int position) {
        ListAdapter adapter = getAdapter();
        // A missing adapter or a position outside 0..count-1 leaves the grid untouched, and no
        // callback fires.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        isDrag = true;
        mDragPosition = position;
        // getChildAt takes an index among the visible children, so the adapter position is shifted
        // by the first visible position. For example, position 7 with first visible 4 is child 3.
        View child = getChildAt(position - getFirstVisiblePosition());
        // If the cell is not laid out, no snapshot is taken. The drag still runs and reorders, but
        // nothing floats under the finger and no cell is hidden.
        if (child != null && child.getWidth() > 0 && child.getHeight() > 0) {
            mDragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
            child.draw(new Canvas(mDragBitmap));
            // The offset uses the last ACTION_DOWN point, so startDrag must be called during the
            // same press. For example, a press at (130, 90) on a cell whose corner is at (100, 60)
            // gives an offset of (30, 30).
            mOffsetX = mLastX - child.getLeft();
            mOffsetY = mLastY - child.getTop();
            child.setVisibility(View.INVISIBLE);
        }
        if (getParent() != null) {
            // Asks ancestor views such as DragForScrollView not to intercept, in addition to
            // calling the callback.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
        invalidate();
    }

    /** 结束拖动 */
    private void stopDrag() {
        // The position is kept before it is cleared, so endDrag reports where the dragged data
        // ended up.
        int position = mDragPosition;
        isDrag = false;
        mDragPosition = INVALID_POSITION;
        if (mDragBitmap != null) {
            // recycle frees the snapshot's pixels. The field is then set to null so that
            // dispatchDraw and hideDraggingChild stop using it.
            mDragBitmap.recycle();
            mDragBitmap = null;
        }
        // Every visible cell is shown again, whichever one was hidden.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (dragCallback != null) {
            dragCallback.endDrag(position);
        }
        invalidate();
    }

    /** 手指移到 (x, y)：经过另一格时交换顺序 */
    private void dragTo(int x, int y) {
        int target = pointToPosition(x, y);
        // Nothing is reordered while the finger is over a gap between cells or still over the
        // dragged cell.
        if (target == INVALID_POSITION || target == mDragPosition) {
            return;
        }
        ListAdapter adapter = getAdapter();
        // For example, dragging from 2 over cell 5 calls reOrder(2, 5). mDragPosition moves to 5
        // whether or not the adapter implements the interface.
        if (adapter instanceof DragAdapterInterface) {
            ((DragAdapterInterface) adapter).reOrder(mDragPosition, target);
        }
        mDragPosition = target;
        // 适配器刷新后再把拖动中的格子隐藏
        post(new Runnable() {
            @Override
            public void run() {
                hideDraggingChild();
            }
        });
    }

    private void hideDraggingChild() {
        for (int i = 0; i < getChildCount(); i++) {
            // A child is hidden only while a drag with a snapshot is running and its adapter
            // position (first visible plus index) equals mDragPosition.
            boolean dragging = isDrag && mDragBitmap != null && getFirstVisiblePosition() + i == mDragPosition;
            getChildAt(i).setVisibility(dragging ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN point is recorded, drag or not, because startDrag reads it as the
        // press point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = (int) ev.getX();
            mLastY = (int) ev.getY();
            if (isDrag) {
                // 上一次拖动没有收到抬起事件（例如从别的控件开始的拖动），先结束
                stopDrag();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isDrag) {
            // While dragging, the grid takes events away from its own children so that they reach
            // onTouchEvent below.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a drag, normal grid clicks and scrolling apply.
        if (!isDrag) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                dragTo(mLastX, mLastY);
                // invalidate redraws the snapshot at the new finger point even when no reorder
                // happened.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        // Every event is consumed while dragging, including those that fall to the default branch.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The snapshot is drawn after the children so that it appears above every cell.
        super.dispatchDraw(canvas);
        if (isDrag && mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, mLastX - mOffsetX, mLastY - mOffsetY, mDragPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 放在 ScrollView 中，展开全部行
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
