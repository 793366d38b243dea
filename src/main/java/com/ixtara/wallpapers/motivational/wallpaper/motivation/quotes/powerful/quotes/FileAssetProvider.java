/*
 * Read-only content provider that serves files from the app's assets, using the URI path as the
 * asset path. It reports every file as JPEG. Insert, update and delete do nothing, and openFile
 * returns null, so reads go through openAssetFile or openTypedAssetFile. query returns a single
 * metadata row. onCreate has to run first, because it sets the AssetManager that every read uses.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    /**
     * Set in onCreate and used by query and both asset-opening methods.
     */
    private AssetManager assetManager;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // The type is fixed and does not depend on the URI.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        this.assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * The localized message includes the URI that could not be opened.
     */
    private static String buildErrorMessage(Uri uri) {
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Drops the leading slash, for example path "/img/a.jpg" becomes asset path "img/a.jpg".
        String assetPath = uri.getPath().substring(1);
        long length = 0;
        if (assetPath != null) {
            try {
                // The descriptor is opened only to read its length and is closed right away; an
                // IOException leaves the length at 0.
                AssetFileDescriptor descriptor = this.assetManager.openFd(assetPath);
                if (descriptor != null) {
                    length = descriptor.getLength();
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                    }
                }
            } catch (IOException e) {
            }
        }
        // A length of 0 leaves out the _size column entirely, so a caller has to check for the
        // column rather than rely on it.
        MatrixCursor matrixCursor = new MatrixCursor(length == 0 ? new String[]{"_display_name", "mime_type", "_data"} : new String[]{"_display_name", "_size", "mime_type", "_data"});
        String mimeType = "image/jpeg";
        if (length == 0) {
            // Both _display_name and _data hold the last path segment, for example "a.jpg".
            matrixCursor.addRow(new Object[]{uri.getLastPathSegment(), mimeType, uri.getLastPathSegment()});
        } else {
            matrixCursor.addRow(new Object[]{uri.getLastPathSegment(), length, mimeType, uri.getLastPathSegment()});
        }
        return matrixCursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String assetPath = uri.getPath().substring(1);
        if (assetPath != null) {
            try {
                return this.assetManager.openFd(assetPath);
            } catch (IOException e) {
                // The IOException is reported as a FileNotFoundException, as the ContentProvider
                // contract expects.
                throw new FileNotFoundException(buildErrorMessage(uri));
            }
        } else {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle bundle) throws FileNotFoundException {
        String assetPath = uri.getPath().substring(1);
        if (assetPath != null) {
            try {
                return this.assetManager.openFd(assetPath);
            } catch (IOException e) {
                throw new FileNotFoundException(buildErrorMessage(uri));
            }
        } else {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }
}
