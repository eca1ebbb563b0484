/*
 * Creates one zoomable page per image URL, loads it with Universal Image Loader and keeps each
 * finished bitmap under its page position until ViewPager destroys that page. setPrimaryItem
 * records which page is on screen, and the button passed to setSave writes that page's bitmap to a
 * ZoomImage folder on external storage and asks the media scanner to index it. A tap on an image
 * closes ImageShowActivity through its static instance. url2bitmap is a separate path that
 * downloads a URL itself and saves the decoded bitmap through save2Album.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.fenrevio.studentyanketang.UiActivity.ImageShowActivity;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.imager.PhotoView;
import com.fenrevio.studentyanketang.imager.PhotoViewWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Pages through full-screen images by URL. A separate save button writes the bitmap of the page on
 * screen to storage.
 */
public class ImageShowAdapter extends PagerAdapter {

    /**
     * Used for toasts and for the media scanner broadcasts.
     */
    private Context context;
    private ImageView imageView;//保存到本地
    /**
     * Image URLs, one page each; its size is the page count.
     */
    private ArrayList<String> list;

    public ImageShowAdapter(ArrayList<String> listPhotos, Context context) {
        this.list = listPhotos;
        this.context = context;
    }

    /**
     * The given view becomes the save trigger. Each click saves the bitmap of the page on
     * screen.
     */
    public void setSave(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
    }

    /**
     * Set by every instantiateItem call to the URL of the page created most recently, and read by
     * save2Album to name its file.
     */
    private String url;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so view and key are compared by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoViewWrapper imageView = new PhotoViewWrapper(container.getContext());
        imageView.setUrl(list.get(position));
        url = list.get(position);
        // Final copy of the position for the load listener, which stores the bitmap under this
        // key.
        final int pos = position;
        container.addView(imageView);
        PhotoView photoView = imageView.getImageView();
        //单击关闭显示图片的activity
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageShowActivity.instance.finish();
            }
        });
        // Returning true consumes the long press, so nothing else acts on it.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        //若加载失败则调用该方法
        ImageLoader.getInstance().displayImage(url, imageView.getImageViews(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The failure type picks the toast text shown to the user.
                String message = null;
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载错误";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message  = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message  = "未知的错误";
                        break;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Each completed load is kept for its page, so the save button writes the bitmap
                // of the page on screen.
                loadedBitmaps.put(pos, loadedImage);
            }
        });
        return imageView;
    }

    private String downloadPath = "/sdcard/yuezhiparent/";
    private String downloadDir = "yuezhiparent";
    private Bitmap getDownloadImgBitmap;
    /**
     * Holds bitmaps only for pages that finished loading and are still alive; destroyItem removes
     * each entry along with its page.
     */
    private final SparseArray<Bitmap> loadedBitmaps = new SparseArray<Bitmap>();
    /**
     * Page on screen, set by setPrimaryItem and read when the save button is tapped.
     */
    private int currentPosition;

    /**
     * Saves the bitmap of the page on screen straight away.
     */
    private void checkPermission() {
        // If the page on screen has not finished loading, get returns null and saveImageToGallery
        // reports failure without keeping a file.
        saveImageToGallery(context, loadedBitmaps.get(currentPosition));


    }


    public void saveImageToGallery(Context context, Bitmap bitmap) {
        Log.d("ZoomImage", "saveImageToGallery:" + bitmap);
        String storage = Environment.getExternalStorageState();
        String rootFile;
        // When external storage is not mounted, the fixed path is used as the root instead.
        if (storage.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            rootFile = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            rootFile = "/mnt/sdcard";
        }
        File appDir = new File(rootFile + "/ZoomImage/");
        if (!appDir.exists()) {
            // mkdir creates only the last folder, so the root must already exist.
            appDir.mkdir();
        }
        // The file name comes from the current time in milliseconds, for example
        // 1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // A null bitmap closes the stream, deletes the empty file just created, shows the
            // failure toast and returns before the scanner broadcast.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                fos.close();
                file.delete();
                ToastUtil.showMessage("保存失败！");
                return;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showMessage("保存失败！");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showMessage("保存失败！");
            return;
        }
        // The scan broadcast makes the new file appear in the gallery; every failure path returns
        // before reaching it.
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        ToastUtil.showMessage("已保存到本地相册");
    }


    //保存图片至本地相册
    public void url2bitmap(String url) {
        // Blocking network I/O, so this must run off the main thread. On the main thread Android
        // throws NetworkOnMainThreadException, and like any exception here it is only printed.
        try {
            URL imageUrl = new URL(url);
            URLConnection conn = imageUrl.openConnection();
            // The cast assumes an HTTP URL. The content length sizes the buffer, but a server that
            // sends no length gives -1, which makes the BufferedInputStream constructor throw, so
            // nothing is saved.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            // 获取输入流
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            // 转换为bitmap
            Bitmap bmp = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            // decodeStream returns null for data it cannot decode, and then no file is written.
            if (bmp != null) {
                save2Album(bmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "相册名称");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the last path segment of the url field, e.g. .../img/cat.jpg gives
        // cat.jpg. A file of that name already in the folder is overwritten.
        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The success toast comes first, then the scan broadcast so the gallery lists the new
            // file.
            onSaveSuccess(file);
            // 刷新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 告知已完成
     *
     * @param file
     */
    private void onSaveSuccess(File file) {
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Remembers the page on screen so the save button picks its bitmap.
        currentPosition = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the bitmap along with its page keeps loadedBitmaps limited to the pages
        // ViewPager still holds.
        loadedBitmaps.remove(position);
    }

}
