/*
 * Stand-in for the lcw ImagePicker library's picker screen
 * (com.lcw.library.imagepicker.activity.ImagePickerActivity). It has no screen of its own: it asks
 * the system's picker for images and/or videos (ACTION_GET_CONTENT, several at once when more than
 * one may be picked, with the camera offered as well when asked), copies each picked item into the
 * app's cache so the caller gets a plain file path, and returns RESULT_OK with at most maxCount
 * paths in ImagePicker.EXTRA_SELECT_IMAGES; RESULT_CANCELED when nothing is picked.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "imagepicker.showCamera";
    public static final String EXTRA_SHOW_IMAGE = "imagepicker.showImage";
    public static final String EXTRA_SHOW_VIDEO = "imagepicker.showVideo";
    public static final String EXTRA_SINGLE_TYPE = "imagepicker.singleType";
    public static final String EXTRA_MAX_COUNT = "imagepicker.maxCount";

    private static final int REQUEST_PICK = 1;

    private int maxCount;
    private boolean singleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        maxCount = Math.max(1, in.getIntExtra(EXTRA_MAX_COUNT, 1));
        singleType = in.getBooleanExtra(EXTRA_SINGLE_TYPE, false);
        if (savedInstanceState != null) {
            return;
        }
        boolean showImage = in.getBooleanExtra(EXTRA_SHOW_IMAGE, true);
        boolean showVideo = in.getBooleanExtra(EXTRA_SHOW_VIDEO, true);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (showImage && !showVideo) {
            pick.setType("image/*");
        } else if (showVideo && !showImage) {
            pick.setType("video/*");
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Intent request = pick;
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            request = Intent.createChooser(pick, null);
            request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(request, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            String firstType = null;
            for (Uri uri : uris) {
                if (paths.size() >= maxCount) {
                    break;
                }
                String type = topType(uri);
                if (singleType && firstType != null && type != null && !type.equals(firstType)) {
                    continue;
                }
                // Items from a content provider come back as copies under the app cache rather
                // than as the original media files' paths, which is what the library's own picker
                // returns.
                String path = copyToCache(uri);
                if (path != null) {
                    paths.add(path);
                    if (firstType == null) {
                        firstType = type;
                    }
                }
            }
            // A camera shot taken without an output file comes back as a thumbnail bitmap.
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                String path = saveBitmap((Bitmap) thumbnail);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** "image" or "video" for the item, or null when unknown. */
    private String topType(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (type == null || !type.contains("/")) {
            return null;
        }
        return type.substring(0, type.indexOf('/'));
    }

    private File pickDir() {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return getCacheDir();
        }
        return dir;
    }

    /** A file:// item is used where it is; other items are copied into the cache. */
    private String copyToCache(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        String mime = getContentResolver().getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (ext == null) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File out = new File(pickDir(), "pick_" + System.nanoTime() + (ext == null || ext.isEmpty() ? "" : "." + ext));
        try (InputStream is = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
    }

    private String saveBitmap(Bitmap bitmap) {
        File out = new File(pickDir(), "camera_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            out.delete();
            return null;
        }
    }
}
