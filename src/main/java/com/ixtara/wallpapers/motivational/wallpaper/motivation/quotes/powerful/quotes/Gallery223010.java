/*
 * Shows bundled photo assets as a grid or list of square thumbnails, opens a detail screen when
 * one is tapped, and offers a long-press menu to set it as wallpaper or share it. The wallpaper
 * path runs from onContextItemSelected through the storage permission check to applyWallpaper.
 * That either streams the asset straight into WallpaperManager or, through chooseSetAs, copies it
 * into the public Pictures folder, finds its media store uri and offers it to set-as apps. The
 * adapter position travels in pendingWallpaperPosition across the asynchronous permission request.
 * The settingWallpaper flag is shared with WallpaperSetReceiver so a success toast follows only a
 * direct set.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The activity passes itself to its own adapter as the ItemClickListener, so a tapped thumbnail
 * calls back into openPhoto here.
 */
public class Gallery223010 extends AndromoActivity implements ItemClickListener {
    /**
     * Read once when the class loads. It gates the wallpaper menu entry, whether holders get a
     * context menu listener, and both wallpaper methods.
     */
    private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    /**
     * Always true here, but it still gates the share menu entry and, together with
     * wallpaperEnabled, whether holders get a context menu listener at all.
     */
    private static boolean shareEnabled = true;
    private static AndromoActivity.AdSettings adSettings = new AndromoActivity.AdSettings();
    PhotoAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Set to 2 before a storage permission request. The rationale dialog reads it back when the
     * user confirms, and onRequestPermissionsResult acts only on code 2.
     */
    int permissionRequestCode;
    /**
     * Holds the chosen adapter position while the permission request is in flight, so
     * onRequestPermissionsResult can finish the wallpaper action for the same photo.
     */
    private int pendingWallpaperPosition;
    /**
     * -1 means not yet known; onCreate fills it from ActivityConfig only while it is still -1.
     */
    int activityIndex = -1;
    private int reservedIndex = -1;
    /**
     * True only between a direct WallpaperManager.setStream call and the WALLPAPER_CHANGED
     * broadcast it causes. The receiver shows the success toast and clears the flag.
     */
    private boolean settingWallpaper = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Both values are computed in onCreate from the display size; the size is handed to the
     * adapter as the side of each square thumbnail.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    /**
     * 1 selects a grid with spacing decoration; 0 or any other value selects a plain vertical
     * list.
     */
    private int layoutMode = 1;

    // Copies the photo asset into the public pictures folder and returns its file uri.
    private Uri saveImageToPictures(int position, boolean asWallpaper) {
        String photoPath = getPhotoPath(position);
        File file = null;
        if (photoPath != "") {
            Uri uri = Uri.parse(photoPath);
            if (uri != null) {
                String lastPathSegment = uri.getLastPathSegment();
                // The extension keeps its dot, so an asset named "sunrise.png" gives ".png".
                String extension = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                // For a wallpaper the base name becomes "wallpaper" and the extension is kept, so
                // repeated saves of "sunrise.png" become wallpaper.png, wallpaper1.png and so on
                // through uniqueFileUri.
                if (asWallpaper) {
                    if (lastPathSegment != null && !"".equals(lastPathSegment)) {
                        extension = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                        lastPathSegment = "wallpaper";
                    } else {
                        lastPathSegment = "wallpaper";
                        extension = ".jpg";
                    }
                } else if (lastPathSegment == null || "".equals(lastPathSegment)) {
                    lastPathSegment = "image";
                    extension = ".jpg";
                }
                File directory;
                // From FROYO on the public pictures directory comes from the platform API. Older
                // builds assemble the same Pictures path by hand under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Inspirational Motivational");
                } else {
                    directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures"
                            + File.separator + "Inspirational Motivational");
                }
                // Creates the folder and any missing parents on the first save.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                String absolutePath = directory.getAbsolutePath();
                if (absolutePath != null) {
                    absolutePath = uniqueFileUri(absolutePath, lastPathSegment, extension);
                }
                Uri fileUri;
                if (absolutePath != null) {
                    fileUri = Uri.parse(absolutePath);
                    if (fileUri != null) {
                        file = new File(fileUri.getPath());
                    }
                } else {
                    fileUri = null;
                }
                if (file != null) {
                    try {
                        // AssetManager.openFd works only for assets stored uncompressed in the
                        // package. A compressed asset throws an IOException and lands in the catch
                        // below.
                        copyAsset(getResources().getAssets().openFd(photoPath), file);
                        // Asks the media scanner to index the new file, so gallery apps see it and
                        // getImageContentUri can later find its row.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes the partly written file so no broken image is left in Pictures.
                        file.delete();
                    }
                }
                // The uri is returned whether or not the copy succeeded, but a failed copy is
                // removed, so getImageContentUri finds no file to offer. Null is returned only
                // when the photo path is empty.
                return fileUri;
            }
        }
        return null;
    }

    // Looks up the media store entry for the file, inserting one if it is missing.
    private static Uri getImageContentUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        // Matches the media store row whose _data column equals the file's absolute path; only the
        // _id column is fetched.
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ",
                new String[]{absolutePath}, null);
        // The first matching row's id is appended to the images uri. For example, id 42 gives the
        // images media uri followed by "/42".
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        // Closes the cursor on the no-match path too, since the early return above closes it only
        // when a row was found.
        if (cursor != null) {
            cursor.close();
        }
        // With no row yet, for example before the scanner has run, a row pointing at the file is
        // inserted and the resolver's new uri is returned. A file that does not exist gives null,
        // and the caller then skips the set-as chooser.
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", absolutePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    // Appends a counter to the name until no file with that name exists.
    private static String uniqueFileUri(String directory, String name, String extension) {
        String fileName = name + extension;
        File file = new File(directory, fileName);
        int counter = 0;
        // Tries name+extension first, then name1, name2 and so on. With wallpaper.jpg and
        // wallpaper1.jpg present, the counter stops at 2 and returns wallpaper2.jpg.
        for (; file.exists(); file = new File(directory, fileName)) {
            counter++;
            fileName = name + counter + extension;
        }
        // Returned as a file uri string rather than a path; the caller parses it back into a Uri.
        return "file://" + directory + File.separator + fileName;
    }

    /**
     * Copies the asset to the file in 8 KiB chunks until read reports end of stream with -1.
     */
    private static void copyAsset(AssetFileDescriptor descriptor, File file) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            byte[] buffer = new byte[8192];
            input = new BufferedInputStream(descriptor.createInputStream());
            output = new BufferedOutputStream(new FileOutputStream(file));
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both streams are closed in finally whether or not the copy failed; an error while
            // closing is also rethrown.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * The position indexes the photo files array, while the adapter's positions come from the
     * photo index array. Both arrays must list the same photos in the same order, and an index
     * past the end throws.
     */
    private String getPhotoPath(int position) {
        String[] files = getResources().getStringArray(R.array.Gallery223010_photo_files);
        return files[position] != "" ? "Gallery223010/gallery_0/" + files[position] : "";
    }

    /**
     * Before GINGERBREAD, and with no set-as support, the asset is streamed straight into
     * WallpaperManager. Every other case goes through chooseSetAs and a set-as chooser.
     */
    private void applyWallpaper(int position) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.hasSetAsSupport()) {
                String photoPath = getPhotoPath(position);
                if (photoPath != "") {
                    try (InputStream input = getResources().getAssets().open(photoPath)) {
                        // The flag is raised before setStream so the WALLPAPER_CHANGED broadcast
                        // it causes finds it true and shows the success toast.
                        this.settingWallpaper = true;
                        WallpaperManager.getInstance(this).setStream(input);
                        return;
                    } catch (IOException e) {
                        // Clears the flag so a later wallpaper change made elsewhere does not show
                        // a false success toast.
                        this.settingWallpaper = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            }
            chooseSetAs(position);
        }
    }

    private void chooseSetAs(int position) {
        if (wallpaperEnabled) {
            String photoPath = getPhotoPath(position);
            if (photoPath != "") {
                // wallpaperEnabled is true inside this branch, so the saved copy is always named
                // wallpaper plus a counter.
                Uri uri = saveImageToPictures(position, wallpaperEnabled);
                // Other apps receive a media store content uri rather than the raw file path; the
                // flags below grant them access to it.
                Uri contentUri = getImageContentUri(this, new File(uri.getPath()));
                if (contentUri != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK lets the chosen app's screen start outside this activity's task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(chooser);
                        return;
                    } catch (ActivityNotFoundException e) {
                        if (WallpaperSupport.hasFallback()) {
                            WallpaperSupport.openFallback(this);
                            return;
                        }
                        try {
                            if (photoPath != "") {
                                try (InputStream input = getResources().getAssets().open(photoPath)) {
                                    this.settingWallpaper = true;
                                    WallpaperManager.getInstance(this).setStream(input);
                                    return;
                                } catch (IOException e2) {
                                    this.settingWallpaper = false;
                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            return;
                        } catch (NullPointerException e3) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the detail screen class by name and passes the tapped position as "index_position";
     * CLEAR_TOP reuses an existing instance in the task. If the class cannot be found, nothing
     * opens.
     */
    @Override
    public final void openPhoto(int position) {
        try {
            Class cls = Class.forName("com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010_Content");
            Intent intent = new Intent(this, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.start(this, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    protected final boolean shouldShowAds() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery223010_activity_title);
    }

    @Override
    protected final boolean isAdEnabled() {
        return adSettings.isEnabled(this, "none");
    }

    @Override
    protected final void setupContentView() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public final void setupAds() {
        super.setupAds();
        AdLayoutHelper.update();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The menu item id carries the adapter position and the group id picks the action: 1 sets the
     * wallpaper, 3 shares, and 2 is accepted with no action.
     */
    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // A holder with no adapter position gives an id of NO_POSITION. Such an item is passed to
        // super instead of being acted on.
        if (itemId != RecyclerView.NO_POSITION) {
            switch (menuItem.getGroupId()) {
                case 1:
                    if (wallpaperEnabled) {
                        // Code and position are stored before the permission check, because a
                        // granted request resumes from onRequestPermissionsResult using only these
                        // fields.
                        this.permissionRequestCode = 2;
                        this.pendingWallpaperPosition = itemId;
                        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            // When the platform advises a rationale, a dialog explains the request
                            // first. Both buttons share one listener, and only the positive button
                            // goes on to request the permission.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                String message = getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialogInterface, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Gallery223010.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Gallery223010.this.permissionRequestCode);
                                        }
                                    }
                                };
                                new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
                                break;
                            }
                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                            break;
                        }
                        // Reached only when the permission is already granted, so the wallpaper is
                        // applied at once.
                        applyWallpaper(this.pendingWallpaperPosition);
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (shareEnabled) {
                        Intent shareChooser;
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        String photoPath = getPhotoPath(itemId);
                        if (photoPath != "") {
                            // The asset is shared through the app's own content provider uri built
                            // from its asset path, so no copy into storage is needed for sharing.
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse("content://com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.provider.FileAssetProvider/" + photoPath));
                            shareChooser = Intent.createChooser(intent, getString(R.string.share_using));
                        } else {
                            shareChooser = null;
                        }
                        if (shareChooser != null) {
                            startActivity(shareChooser);
                        }
                    }
                    break;
                default:
                    return super.onContextItemSelected(menuItem);
            }
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        registerReceiver(this.wallpaperReceiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"));
        if (this.activityIndex == -1) {
            this.activityIndex = ActivityConfig.getIndex(this);
        }
        setTitleResource(R.string.Gallery223010_activity_title);
        this.recyclerView = findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            // Column count is rounded up so thumbnails fill the width. On 1080x1920: min(360, 640)
            // = 360, 1080/360 = 3 columns, size 360. On 1000x1920: 1000/333 = 3, but 3 < 3.003, so
            // 4 columns and size 1000/4 = 250.
            Display defaultDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
            this.thumbnailSize = Math.min(defaultDisplay.getWidth() / 3, defaultDisplay.getHeight() / 3);
            this.columnCount = defaultDisplay.getWidth() / this.thumbnailSize;
            if (this.columnCount < (double) defaultDisplay.getWidth() / this.thumbnailSize) {
                this.columnCount++;
            }
            this.thumbnailSize = defaultDisplay.getWidth() / this.columnCount;
            this.recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager;
            switch (this.layoutMode) {
                case 0:
                    linearLayoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    linearLayoutManager = new GridLayoutManager(this, this.columnCount);
                    break;
                default:
                    linearLayoutManager = new LinearLayoutManager(this);
                    break;
            }
            this.layoutManager = linearLayoutManager;
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The activity passes itself as the click listener, so thumbnail taps reach openPhoto.
            this.adapter = new PhotoAdapter(this, this.thumbnailSize, this);
            if (this.layoutMode == 1) {
                // The spacing decoration is added only in grid mode.
                this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0f));
            }
            this.recyclerView.setAdapter(this.adapter);
        }
        AdLayoutHelper.update();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requests other than the wallpaper storage request go to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result, as when the request is interrupted, or a denial leaves the wallpaper
        // unset with no message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            applyWallpaper(this.pendingWallpaperPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds one square thumbnail per entry of the photo index array, each loaded from the same
     * gallery asset folder that getPhotoPath uses.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        private ImageLoader imageLoader = null;
        int filesArrayId = R.array.Gallery223010_photo_index_files;
        private final LayoutInflater inflater;
        Resources resources;
        String[] files;
        private int thumbnailSize;
        private ItemClickListener clickListener;

        public PhotoAdapter(Context context, int thumbnailSize, ItemClickListener clickListener) {
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = ImageLoader.getInstance(context);
            this.resources = context.getResources();
            // The file list is read once at construction, so getItemCount is fixed for the
            // adapter's life.
            this.files = this.resources.getStringArray(this.filesArrayId);
            this.thumbnailSize = thumbnailSize;
            this.clickListener = clickListener;
        }

        @Override
        public final int getItemCount() {
            return this.files.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
            if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
                // The view is tagged with its asset path before loading. If the loader returns a
                // drawable at once, it is shown and the tag is cleared. Otherwise the request
                // object keeps the view and path, and the tag stays set.
                String assetPath = "Gallery223010/gallery_0/" + this.files[position];
                LoadImageRequest loadImageRequest = new LoadImageRequest(photoViewHolder.thumbnail, assetPath);
                photoViewHolder.thumbnail.setTag(assetPath);
                BitmapDrawable drawable = this.imageLoader.loadDrawable(assetPath, loadImageRequest);
                if (drawable != null) {
                    photoViewHolder.thumbnail.setImageDrawable(drawable);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
            // Every holder gets the same thumbnail size and click listener.
            return new PhotoViewHolder(view, this.thumbnailSize, this.clickListener);
        }

        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private ItemClickListener clickListener;

            public PhotoViewHolder(View view, int size, ItemClickListener clickListener) {
                super(view);
                this.clickListener = clickListener;
                view.setOnClickListener(this);
                // A context menu listener is attached only when wallpaper or share is enabled, so
                // long-press does nothing when both are off.
                if (Gallery223010.wallpaperEnabled || Gallery223010.shareEnabled) {
                    view.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = view.findViewById(R.id.thumbnail);
                if (this.thumbnail != null) {
                    // Forces a square thumbnail of the size computed in onCreate.
                    this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                }
            }

            @Override
            public final void onClick(View view) {
                if (this.clickListener != null) {
                    // getAdapterPosition can be NO_POSITION while the list is being laid out, and
                    // it is passed on as is.
                    int adapterPosition = getAdapterPosition();
                    this.clickListener.openPhoto(adapterPosition);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // The position becomes each menu item's id and the group ids 1 and 3 match the
                // cases in onContextItemSelected.
                int adapterPosition = getAdapterPosition();
                contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Gallery223010.wallpaperEnabled) {
                    contextMenu.add(1, adapterPosition, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Gallery223010.shareEnabled) {
                    contextMenu.add(3, adapterPosition, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    /**
     * Fires on every wallpaper change, but shows the success toast only when this activity set the
     * wallpaper directly, then clears the flag.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Gallery223010.this.settingWallpaper) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery223010.this.settingWallpaper = false;
            }
        }
    }
}
