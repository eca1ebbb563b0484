/*
 * Reads every video in external MediaStore with its path, duration (in milliseconds) and thumbnail
 * path when one exists. getBitmap grabs a frame from a video file. compressImage re-encodes a
 * Bitmap as JPEG of about 500 KB, writes it to a fixed file and recycles the Bitmap, and
 * recycleBitmap frees Bitmaps.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.fenrevio.studentyanketang.beans.VideoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoUtils {


    /**
     * 查询本地所有视频信息
     */

    public static List<VideoBean> getVideoList(Context context) {
        // Returned empty when the query gives no cursor or no rows.
        List<VideoBean> videoList = new ArrayList<VideoBean>();
        String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID};
        String[] mediaColumns = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};

        // No selection or sort order, so every external video is returned.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null,
                null, null);

        if (cursor == null) {
            return videoList;
        }
        if (cursor.moveToFirst()) {
            do {
                VideoBean video = new VideoBean();
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Video.Media._ID));

                // One extra query per video, matching thumbnails by VIDEO_ID; a video without a
                // thumbnail gets no thumb path set.
                Cursor thumbCursor = context.getContentResolver().query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "="
                                + id, null, null);

                if (thumbCursor.moveToFirst()) {
                    video.setThumbPath(thumbCursor.getString(thumbCursor
                            .getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                }
                thumbCursor.close();

                // 添加文件路径等信息
                video.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setDuration(cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                videoList.add(video);
            } while (cursor.moveToNext());

            if (cursor != null) {
                cursor.close();
            }

        }
        return videoList;
    }


    /**
     * 获取视频封面
     */
    public static Bitmap getBitmap(String filePath) {
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
        mMediaMetadataRetriever.setDataSource(filePath);// filePath 本地视频的路径
        // Without a time argument the retriever picks the frame itself.
        Bitmap bitmap = mMediaMetadataRetriever.getFrameAtTime();
        return bitmap;
    }


    public static File compressImage(Bitmap bitmap) {


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Steps down by 10 until size / 1024 is at most 500, i.e. under 513,024 bytes; e.g. 900 KB
        // at quality 100 triggers a retry at 90.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);   //压缩后的数据存放在baos中
        while ( baos.toByteArray().length / 1024 > 500) {     //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            quality -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }
        // A fixed name in the storage root, so each call overwrites the last cover; the bytes are
        // JPEG despite the extension.
        File file = new File(Environment.getExternalStorageDirectory(), "video_cover.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("IOException", "compressImage: " + e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", "compressImage: " + e.getMessage());
            e.printStackTrace();
        }
        // Callers must not use the Bitmap after this call; the File is returned even if writing
        // failed.
        recycleBitmap(bitmap);
        return file;
    }

    /**
     * 回收bitmap
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array returns at once; null or already recycled entries are skipped.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
