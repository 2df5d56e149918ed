/*
 * Converts between files, byte arrays and Base64 text using Android's Base64 with DEFAULT flags.
 * Reading gathers the whole file into memory in 1024-byte chunks before encoding. Writing decodes
 * the whole string first, creates missing parent folders and then copies the bytes out in the same
 * chunk size. readFileAsBase64 chains readFileBytes into encodeBase64, and decodeBase64ToFile
 * chains decodeBase64 into writeBytesToFile.
 */
package cn.cyrivo.ancientart_android.utils.helpers;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/*
* 文件和Base64字符串之间转换
 */
public class FileBase64Utils {
    private final static int BUFFER_SIZE = 1024;

    // base64字符串转byte[]
    public static byte[] decodeBase64(String base64String) throws Exception {
        return Base64.decode(base64String.getBytes(), Base64.DEFAULT);
    }

    // byte[]转base64
    public static String encodeBase64(byte[] b) throws Exception {
        // DEFAULT flags wrap the output into lines of 76 characters and end it with a newline;
        // decodeBase64 also uses DEFAULT, so it reads back that layout.
        return new String(Base64.encode(b, Base64.DEFAULT));
    }

    // 文件转base64字符串
    public static String readFileAsBase64(String fileFullName) throws Exception {
        return encodeBase64(readFileBytes(fileFullName));
    }

    // base64字符串转文件
    public static void decodeBase64ToFile(String fileFullName, String base64) throws Exception {
        writeBytesToFile(decodeBase64(base64), fileFullName);
    }

    // 读取文件到byte数组
    public static byte[] readFileBytes(String fileFullName) throws Exception {
        byte[] result = new byte[0];

        File file = new File(fileFullName);
        // A missing file returns an empty array instead of throwing, so callers cannot tell a
        // missing path from an empty file.
        if (!file.exists()) {
            return result;
        }

        InputStream inputStream = new FileInputStream(file);
        ByteArrayOutputStream outPutStream = new ByteArrayOutputStream(2048);
        byte[] b = new byte[BUFFER_SIZE];
        int n;
        while ((n = inputStream.read(b)) != -1) {
            outPutStream.write(b, 0, n);
            outPutStream.flush();
        }
        outPutStream.close();
        inputStream.close();

        return outPutStream.toByteArray();
    }

    // byte数组写到文件
    public static void writeBytesToFile(byte[] results, String fileFullName) throws Exception {
        InputStream inputStream = new ByteArrayInputStream(results);
        File file = new File(fileFullName);
        // getParentFile returns null for a bare name with no directory part, so fileFullName must
        // include a parent path.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // createNewFile leaves an existing file in place, and FileOutputStream then truncates it,
        // so any old content is replaced.
        file.createNewFile();
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] b = new byte[BUFFER_SIZE];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                os.write(b, 0, n);
                os.flush();
            }
        } finally {
            os.close();
        }
        inputStream.close();
    }
}
