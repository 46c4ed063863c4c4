/*
 * Stand-in for the core server (not part of this project): file storage that keeps each
 * file for real, under its id, in one folder in the system's temp folder. Temporary files
 * (uploads in progress) and stored files live side by side; copying a temporary file
 * stores it under a new id.
 */
package com.vasoftware.sf.common.filestorage;

import com.vasoftware.sf.common.util.GuidGenerator;
import com.vasoftware.sf.server.types.GuidKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RawFileStorage {
    private File mFolder;

    RawFileStorage(File folder) {
        mFolder = folder;
        mFolder.mkdirs();
    }

    private File getFile(GuidKey fileKey) {
        return new File(mFolder, fileKey.getGuid());
    }

    private File getExistingFile(GuidKey fileKey) throws FileNotFoundException {
        File file = getFile(fileKey);
        if (!file.isFile()) {
            throw new FileNotFoundException(fileKey.getGuid());
        }
        return file;
    }

    private GuidKey write(InputStream in, boolean append, GuidKey fileKey) throws IOException {
        OutputStream out = new FileOutputStream(getFile(fileKey), append);
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        finally {
            out.close();
            in.close();
        }
        return fileKey;
    }

    public GuidKey storeInputStream(InputStream in) throws IOException {
        return write(in, false, new GuidKey(GuidGenerator.newGuid()));
    }

    public GuidKey storeTempInputStream(InputStream in) throws IOException {
        return storeInputStream(in);
    }

    public GuidKey storeTextFile(String text) throws IOException {
        return storeInputStream(new ByteArrayInputStream(text.getBytes("utf-8")));
    }

    public GuidKey createTempFile() throws IOException {
        GuidKey fileKey = new GuidKey(GuidGenerator.newGuid());
        getFile(fileKey).createNewFile();
        return fileKey;
    }

    public void appendToTempFile(GuidKey fileKey, byte[] data) throws IOException {
        write(new ByteArrayInputStream(data), true, fileKey);
    }

    public GuidKey copyTempFile(GuidKey fileKey) throws IOException {
        return storeInputStream(new FileInputStream(getExistingFile(fileKey)));
    }

    public void deleteTempFile(GuidKey fileKey) {
        getFile(fileKey).delete();
    }

    public long getFileSize(GuidKey fileKey) throws FileNotFoundException {
        return getExistingFile(fileKey).length();
    }

    public String getFileText(GuidKey fileKey, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(getExistingFile(fileKey));
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        finally {
            in.close();
        }
        return out.toString(encoding);
    }

    public File fetchStoredFile(GuidKey fileKey) throws FileNotFoundException {
        return getExistingFile(fileKey);
    }

    public byte[] read(GuidKey fileKey, int offset, int length) throws IOException {
        RandomAccessFile file = new RandomAccessFile(getExistingFile(fileKey), "r");
        try {
            byte[] data = new byte[length];
            file.seek(offset);
            file.readFully(data);
            return data;
        }
        finally {
            file.close();
        }
    }
}
