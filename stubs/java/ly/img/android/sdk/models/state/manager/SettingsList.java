/*
 * Stand-in for the photo-editor SDK (ly.img.android), which no package registry serves: only the
 * members this app calls. It has no tool UI and no renderer.
 */
package ly.img.android.sdk.models.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.sdk.exif.modes.ExifModeCopyAll;
import ly.img.android.sdk.models.config.interfaces.StickerListConfigInterface;
import ly.img.android.sdk.models.config.interfaces.ToolConfigInterface;
import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;

/**
 * Everything the editor is started with. It travels to the editor activity as a Parcelable; the
 * tools and sticker lists configure the editor's tool UI, which this stand-in has not, so only the
 * load and save settings are parcelled.
 */
public class SettingsList implements Parcelable {
    private final EditorLoadSettings loadSettings = new EditorLoadSettings();
    private final EditorSaveSettings saveSettings = new EditorSaveSettings();
    private final Config config = new Config();

    public SettingsList() {
    }

    /**
     * The model of the given class: EditorLoadSettings or EditorSaveSettings.
     */
    public <T> T getSettingsModel(Class<T> modelClass) {
        if (modelClass == EditorLoadSettings.class) {
            return modelClass.cast(loadSettings);
        } else if (modelClass == EditorSaveSettings.class) {
            return modelClass.cast(saveSettings);
        }
        throw new IllegalArgumentException("No settings model " + modelClass.getName());
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private List<ToolConfigInterface> tools = new ArrayList<>();
        private List<StickerListConfigInterface> stickerLists = new ArrayList<>();

        public Config setTools(ToolConfigInterface... tools) {
            this.tools = new ArrayList<>(Arrays.asList(tools));
            return this;
        }

        public Config setStickerLists(List<StickerListConfigInterface> stickerLists) {
            this.stickerLists = stickerLists;
            return this;
        }

        public List<ToolConfigInterface> getTools() {
            return tools;
        }

        public List<StickerListConfigInterface> getStickerLists() {
            return stickerLists;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loadSettings.getImageSourcePath());
        dest.writeInt(saveSettings.getJpegQuality());
        dest.writeString(saveSettings.getExportDir());
        dest.writeString(saveSettings.getExportPrefix());
        EditorSaveSettings.SavePolicy savePolicy = saveSettings.getSavePolicy();
        dest.writeString(savePolicy == null ? null : savePolicy.name());
        dest.writeInt(saveSettings.getExifMode() == null ? 0 : 1);
    }

    protected SettingsList(Parcel in) {
        loadSettings.setImageSourcePath(in.readString());
        saveSettings.setJpegQuality(in.readInt())
                .setExportDir(in.readString())
                .setExportPrefix(in.readString());
        String savePolicy = in.readString();
        if (savePolicy != null) {
            saveSettings.setSavePolicy(EditorSaveSettings.SavePolicy.valueOf(savePolicy));
        }
        if (in.readInt() == 1) {
            saveSettings.setExifMode(new ExifModeCopyAll());
        }
    }

    public static final Creator<SettingsList> CREATOR = new Creator<SettingsList>() {
        @Override
        public SettingsList createFromParcel(Parcel source) {
            return new SettingsList(source);
        }

        @Override
        public SettingsList[] newArray(int size) {
            return new SettingsList[size];
        }
    };
}
