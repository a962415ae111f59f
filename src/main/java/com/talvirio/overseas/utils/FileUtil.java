/*
 * Writes a bitmap to a file as low-quality JPEG, gets a file extension from a path, and reads a
 * whole file into a comma-separated list of unsigned byte values. The file read runs on a new
 * background thread and reports progress and the final string through LoadFileToBytesCallBack.
 */
package com.talvirio.overseas.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {


    /**
     * 质量压缩
     *
     * @param bmp
     */
    public static void qualityCompress(Bitmap bmp, File outfile) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 10 on the 0–100 scale, so the output is heavily compressed. The whole encoded
        // image is held in memory before it is written.
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
        try {
            FileOutputStream fos = new FileOutputStream(outfile);
            fos.write(byteArrayOutputStream.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String lastName(String name) {
        File file = new File(name);
        name = file.getName();
        if (name.lastIndexOf(".") == -1) return "";
        // Uses only the last dot of the file name, so "/a/b.tar.gz" gives "gz" and a name with no
        // dot gives "".
        return name.substring(name.lastIndexOf(".")).replace(".", "");
    }


    /**
     * Both callbacks run on the new thread, not the caller's, so UI updates must be posted back.
     * If the read fails, bytes stays empty, no progress is reported, and callBack receives "".
     */
    public static void getBytesByFile(final String filePath, final LoadFileToBytesCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer stringBuffer = new StringBuffer();
                byte[] bytes = {};
                try {
                    bytes = inputStreamByteArray(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("getBytesByFile", "error = " + e.getMessage());
                }
                for (int i = 0; i < bytes.length; i++) {
                    Log.e("getBytesByFile", "file leng = " + bytes.length);
                    // Gives a percentage from i over the last index; for 101 bytes, i = 50 gives
                    // 50 / (100 × 0.01) = 50. A one-byte file divides 0 by 0.0, which is NaN, and
                    // the int cast makes it 0.
                    callBack.callBackProgress((int) (i / ((bytes.length - 1) * 0.01)));
                    if (i == bytes.length - 1) {
                        // The last value gets no trailing comma, so bytes {-1, 16} produce
                        // "255,16".
                        stringBuffer.append(byteToPositive(bytes[i]));
                    } else {
                        stringBuffer.append(byteToPositive(bytes[i]) + ",");
                    }
                }
                callBack.callBack(stringBuffer.toString());
            }
        }).start();
    }

    private static byte[] inputStreamByteArray(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        byte[] data = toByteArray(in);
        in.close();
        return data;
    }

    private static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4 KB chunks until read returns -1, which marks end of stream.
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        byte[] toByteArray = out.toByteArray();
        out.close();
        return toByteArray;
    }

    // 返回正数的 8 位组（范围：0 - 255）
    private static int byteToPositive(byte bt) {
        return bt & 0xFF;
    }

    /**
     * callBackProgress may be called once per byte, and callBack is called once at the end.
     */
    public interface LoadFileToBytesCallBack {
        void callBackProgress(int progress);

        void callBack(String bytesArray);
    }


}
