/*
 * Launches the img.ly PhotoEditorBuilder activity for a result, using a SettingsList that says
 * where to load the source image and how and where to save the output. The category overload also
 * installs a tool bar whose first tool is a sticker tool labelled by the category. It also builds
 * one sticker list per sticker folder by listing image files on disk. Both overloads save a JPEG
 * at quality 100 with the given prefix into the result folder and set ExifModeCopyAll. The
 * editor's result returns to the activity under requestID.
 */
package oreo.player.photo.org.editor.usecase;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.sdk.decoder.ImageSource;
import ly.img.android.sdk.exif.modes.ExifModeCopyAll;
import ly.img.android.sdk.models.config.Divider;
import ly.img.android.sdk.models.config.ImageStickerConfig;
import ly.img.android.sdk.models.config.StickerCategoryConfig;
import ly.img.android.sdk.models.config.interfaces.StickerConfigInterface;
import ly.img.android.sdk.models.config.interfaces.StickerListConfigInterface;
import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;
import ly.img.android.sdk.models.state.manager.SettingsList;
import ly.img.android.sdk.tools.BrushEditorTool;
import ly.img.android.sdk.tools.ColorAdjustmentTool;
import ly.img.android.sdk.tools.FilterEditorTool;
import ly.img.android.sdk.tools.FocusEditorTool;
import ly.img.android.sdk.tools.FrameEditorTool;
import ly.img.android.sdk.tools.OverlayEditorTool;
import ly.img.android.sdk.tools.StickerEditorTool;
import ly.img.android.sdk.tools.TextEditorTool;
import ly.img.android.sdk.tools.TransformEditorTool;
import ly.img.android.ui.activities.PhotoEditorBuilder;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.data.model.entity.StickerItemEntity;

public class ImglyUseCase {
    public static final String RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH";
    public static final String SOURCE_IMAGE_PATH = "SOURCE_IMAGE_PATH";

    /**
     * Starts the PhotoEditorBuilder and returns the result.
     */
    public static void startEditor(Activity activity, String imagePathSource, String imagePathResult, String preFile, int requestID, String folderChooserFile, CategoryItemEntity itemEntity) {
        // The tool list is set first, then one sticker list for each sticker of the category.
        SettingsList settingsList = new SettingsList();
        customizeConfig(activity, settingsList,itemEntity);
        ArrayList<StickerItemEntity> listStickers = itemEntity.getListStickers();

        ArrayList<String> listFolder = new ArrayList<>();
        for (int i = 0; i < listStickers.size(); i++) {
            // The path is joined without adding a separator. Passing getFolderSticker(context) +
            // "/" yields exactly the folder LoadStickerPresenter.copyFileOrDir writes for each
            // sticker path, e.g. <root>/ plus stickers/a gives <root>/stickers/a.
            String folder = folderChooserFile + listStickers.get(i).getFilePath();
            listFolder.add(folder);
        }
        setUpSticker(activity, settingsList, listFolder);

        //---------------setting
        //transfer the source image to the editor
        settingsList
                .getSettingsModel(EditorLoadSettings.class)
                .setImageSourcePath(imagePathSource)
        ;
        // Output is a JPEG at quality 100 written into imagePathResult, with preFile as the name
        // prefix, under the save policy KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT.
        settingsList.getSettingsModel(EditorSaveSettings.class)
                .setJpegQuality(100)
                .setExportDir(imagePathResult)
                .setExportPrefix(preFile)
                .setSavePolicy(EditorSaveSettings.SavePolicy.KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT);

        settingsList.getSettingsModel(EditorSaveSettings.class).setExifMode(new ExifModeCopyAll());

        // The editor's result comes back to the activity's onActivityResult with requestID as the
        // request code.
        new PhotoEditorBuilder(activity)
                .setSettingsList(settingsList)
                .startActivityForResult(activity, requestID);

    }

    /**
     * Tools appear in the order given, with Divider entries separating groups. The sticker tool
     * comes first and takes its label and icon resources from the category; the rest use fixed
     * resources.
     */
    private static void customizeConfig(Context activity, SettingsList settingsList, CategoryItemEntity itemEntity) {
        settingsList.getConfig()
                .setTools(
                        new StickerEditorTool(itemEntity.getEditorNameRes(), itemEntity.getEditorImageRes()),
                        new TransformEditorTool(R.string.imgly_tool_name_crop, R.drawable.imgly_icon_tool_transform),
                        new FrameEditorTool(R.string.imgly_tool_name_frame, R.drawable.imgly_icon_tool_frame),
                        new Divider(),
                        new FilterEditorTool(R.string.imgly_tool_name_filter, R.drawable.imgly_icon_tool_filters),
                        new ColorAdjustmentTool(R.string.imgly_tool_name_adjust, R.drawable.imgly_icon_tool_adjust),
                        new Divider(),
                        new TextEditorTool(R.string.imgly_tool_name_text, R.drawable.imgly_icon_tool_text),
                        new FocusEditorTool(R.string.imgly_tool_name_focus, R.drawable.imgly_icon_tool_focus),
                        new Divider(),
                        new OverlayEditorTool(R.string.imgly_tool_name_overlay, R.drawable.imgly_icon_tool_overlay),
                        new BrushEditorTool(R.string.imgly_tool_name_brush, R.drawable.imgly_icon_tool_brush)
                );

    }

    /**
     * Adds one sticker list per folder, in listFolder order. setupStickerFromFiles returns null
     * for a missing, empty or unlistable folder, and that null is added as it is.
     */
    private static void setUpSticker(Context activity, SettingsList settingsList, ArrayList<String> listFolder) {

        // Entry i of the result belongs to folder i of listFolder.
        ArrayList<StickerListConfigInterface> stickerListConfigInterfaces = new ArrayList<>();
        for (int i = 0; i < listFolder.size(); i++) {
            StickerListConfigInterface stickerListConfigInterface = setupStickerFromFiles(activity, listFolder.get(i));
            stickerListConfigInterfaces.add(stickerListConfigInterface);
        }

        settingsList.getConfig().setStickerLists(stickerListConfigInterfaces);

    }

    /**
     * Overload without stickers: tools and sticker lists keep the SettingsList defaults, while the
     * load and save settings match the category overload.
     */
    public static void startEditor(Activity activity, String imagePathSource, String imagePathResult, String preFile, int requestID) {
        SettingsList settingsList = new SettingsList();

        //---------------setting
        //transfer the source image to the editor
        settingsList
                .getSettingsModel(EditorLoadSettings.class)
                .setImageSourcePath(imagePathSource)
        ;
        settingsList.getSettingsModel(EditorSaveSettings.class)
                .setJpegQuality(100)
                .setExportDir(imagePathResult)
                .setExportPrefix(preFile)
                .setSavePolicy(EditorSaveSettings.SavePolicy.KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT);

        settingsList.getSettingsModel(EditorSaveSettings.class).setExifMode(new ExifModeCopyAll());

        new PhotoEditorBuilder(activity)
                .setSettingsList(settingsList)
                .startActivityForResult(activity, requestID);

    }

    /**
     * Makes one category from every file directly inside filesPath, using each file as both image
     * and thumbnail and its name for both text arguments. Returns null when the folder is missing,
     * empty or cannot be listed.
     */
    private static StickerCategoryConfig setupStickerFromFiles(Context activity, String filesPath) {
        File dir = new File(filesPath);
        // listFiles returns null for a path that is not a folder or cannot be read; the array is
        // fetched again to build the list.
        if (dir.exists() && dir.listFiles() != null) {
            // Entries keep the order listFiles returns, which File does not guarantee to be
            // sorted.
            ArrayList<File> files = new ArrayList<>(Arrays.asList(dir.listFiles()));
            ArrayList<StickerConfigInterface> stickerCategoryAssetConfigArrayList = new ArrayList<>();
            if (files.size() > 0) {
                int countFileStickerDisplay = files.size();
                if (countFileStickerDisplay > 0) {
                    for (int i = 0; i < countFileStickerDisplay; i++) {
                        // Each entry becomes a sticker named after its file, e.g. a folder holding
                        // a.png and b.png gives stickers named a.png and b.png.
                        StickerConfigInterface stickerCategoryAssetConfig
                                = new ImageStickerConfig(files.get(i).getName(), files.get(i).getName(), ImageSource.create(files.get(i)), ImageSource.create(files.get(i)));
                        stickerCategoryAssetConfigArrayList.add(stickerCategoryAssetConfig);
                    }
                }
                ImageSource thumbImageSource;
                if (countFileStickerDisplay > 0) {
                    // The first listed file also serves as the category thumbnail.
                    thumbImageSource = ImageSource.create(files.get(0));
                } else {
                    thumbImageSource = null;
                }
                return new StickerCategoryConfig("", thumbImageSource, stickerCategoryAssetConfigArrayList);
            } else {
                return null;
            }

        } else {
            return null;
        }
    }

}
