/*
 * File helpers that log each outcome through Logs, using a tag they build in the shared tag field.
 * exists, create and delete wrap java.io.File, while createJson writes a string to a file under a
 * folder in external storage. readJson reads a whole file through a memory map, decodes it with
 * the default charset and returns null if anything fails.
 */
package com.MIVATOR.lol.manra;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class Files {

    /**
     * Every method overwrites tag before logging, so its value always reflects the most recent
     * call.
     */
    String tag,TAG ="Files";

    public boolean exists(File file){
        boolean result =false;

        tag = TAG + ".Files.exists";
        if (file.exists()) {
            Logs.i(tag,"The file exists", file.toString());
            result = true;
        }else
            Logs.i(tag,"No file", file.toString());

        return result;
    }

    public void create(File file){
        tag = TAG + ".Files.create";
        if (!file.exists()) {
            // mkdirs makes the path, and any missing parents, a directory rather than an ordinary
            // file.
            file.mkdirs();
            Logs.i(tag,"The file was created", file.toString());
        }else
            Logs.i(tag,"The file already exists", file.toString());
    }

    public void delete(File file){
        tag = TAG + ".Files.delete";
        if (file.exists()) {
            file.delete();
            Logs.i(tag,"The file was deleted", file.toString());
        }else
            Logs.i(tag,"This file does not already", file.toString());
    }

    public void createJson(String _root, String name ,String data){
        tag = TAG + ".Files.createJson";
        try {
            // The folder is resolved relative to external storage: _root "app/data" becomes
            // <external>/app/data.
            File root = new File(Environment.getExternalStorageDirectory(),_root);
            if (!root.exists()) {
                root.mkdirs();
                Logs.i(tag,"The file already exists", root.toString());
            }
            File jsonFile = new File(root,name);
            // A FileWriter opened without append mode replaces any existing content;
            // try-with-resources closes it even if writing throws.
            try (FileWriter writer = new FileWriter(jsonFile)) {
                writer.append(data);
                writer.flush();
            }
        } catch(IOException e) {
            e.printStackTrace();

        }
    }

    public String readJson(String _root, String name){
        tag = TAG + ".Files.readJson";

        // Folder and name are joined with "/" under external storage, mirroring the layout
        // createJson writes.
        File dosya = new File(Environment.getExternalStorageDirectory(), _root+"/"+name);
        String jsonStr = null;

        try {

            FileInputStream stream = new FileInputStream(dosya);
            Logs.i(tag,"The file already exists", "1");
            try {
                FileChannel fc = stream.getChannel();
                // Maps the whole file read-only; its length comes from the channel's size.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                jsonStr = Charset.defaultCharset().decode(bb).toString();
            } finally {
                Logs.i(tag,"The file already exists", "2");
                // The finally block closes the stream even if mapping or decoding throws.
                stream.close();
            }
        } catch (Exception e) {
            // Any failure, including a missing file, leaves jsonStr null, and null is what gets
            // returned.
            Logs.i(tag,"The file already exists", e.toString());
        }

        Logs.i(tag,"The file already exists", jsonStr);
        return jsonStr;
    }
}
