// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib; the served builds are androidx-only
// and their API differs). Picking opens the system picker (ACTION_GET_CONTENT) or camera
// (MediaStore capture) with startActivityForResult; obtainMultipleResult turns the result into
// LocalMedia with readable local paths (content is copied into PictureFileUtils' cache). Previews
// show in a full-screen dialog built in code: images, or a VideoView for video and audio.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PictureSelector {
    /** The request waiting for its result (the system picker's Intent carries only uris). */
    static PictureSelectionModel pending;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Pick from the system gallery/files: PictureMimeType.ofAll(), ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Take a photo (ofImage) or record a video (ofVideo) with the system camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** Theme of the preview window. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(PictureMimeType.ofImage()).themeStyle(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        playInDialog(path);
    }

    public void externalPictureAudio(String path) {
        playInDialog(path);
    }

    private void playInDialog(String path) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final VideoView video = new VideoView(activity);
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoPath(path);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> video.stopPlayback());
        dialog.show();
        video.start();
    }

    /**
     * The files of the last pick. In MULTIPLE mode they follow the selection passed in with
     * selectionMedia (without repeats, at most maxSelectNum); in SINGLE mode the new file alone.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = pending;
        pending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (request == null) return result;
        Context context = request.selector.activity.getApplicationContext();
        Map<String, LocalMedia> all = new LinkedHashMap<>();
        if (request.selectionMode == PictureConfig.MULTIPLE)
            for (LocalMedia m : request.selected) all.put(m.getPath(), m);
        for (LocalMedia m : picked(context, request, data)) {
            if (request.selectionMode == PictureConfig.SINGLE) all.clear();
            all.put(m.getPath(), m);
        }
        for (LocalMedia m : all.values()) if (result.size() < request.maxSelectNum) result.add(m);
        return result;
    }

    private static List<LocalMedia> picked(Context context, PictureSelectionModel request, Intent data) {
        List<LocalMedia> out = new ArrayList<>();
        if (data == null) return out;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        try {
            for (Uri uri : uris) {
                if (uri == null) continue;
                String mime = context.getContentResolver().getType(uri);
                if (mime == null) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                if (mime == null) mime = request.mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
                String path = PictureFileUtils.toLocalPath(context, uri, mime);
                out.add(new LocalMedia(path, mime, mime.startsWith("image") ? 0 : duration(path)));
            }
            Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumb instanceof Bitmap)
                out.add(new LocalMedia(PictureFileUtils.saveJpeg(context, (Bitmap) thumb), "image/jpeg", 0));
        } catch (Exception e) {
            Log.e("PictureSelector", "cannot read the picked file", e);
        }
        return out;
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
