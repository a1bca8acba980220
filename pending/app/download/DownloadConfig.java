/*
 * Holds the fixed settings for one media download as public final fields: ids, the source URLs for
 * media, audio, subtitle, poster and thumbnail files, the target directory and file name, the
 * license URL, DRM playback info and track indices. equals and hashCode cover every field, so
 * configs built from the same values match and can act as map or set keys.
 */
package app.download;

import app.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class DownloadConfig {

    public final String mediaId;
    public final String userId;
    public final String mimeType;
    public final String mediaUrl;
    public final String description;
    public final String title;
    /**
     * The constructor stores the caller's list and array references as given, so later changes
     * made by the caller show through here and also change equals and hashCode.
     */
    public final ArrayList audioUrls;
    public final ArrayList subtitleUrls;
    public final String posterUrl;
    public final String directory;
    public final String thumbnailUrl;
    public final String licenseUrl;
    public final String fileName;
    public final PlaybackInfo drmInfo;
    public final int[] trackIndices;

    /**
     * Parameters map by position, not by name: url1 is the media URL, url2 the audio URLs, url3
     * the subtitle URLs, url4 the poster URL, arturi the thumbnail URL and licuri the license URL;
     * nothing is checked.
     */
    public DownloadConfig(String id, String userId, String mimeType, String url1,
                          String description, String title, ArrayList url2,
                          ArrayList url3, String url4, String dir, String arturi,
                          String licuri, String filename, PlaybackInfo info,
                          int[] trackIndices) {
        this.mediaId = id;
        this.userId = userId;
        this.mimeType = mimeType;
        this.mediaUrl = url1;
        this.description = description;
        this.title = title;
        this.audioUrls = url2;
        this.subtitleUrls = url3;
        this.posterUrl = url4;
        this.directory = dir;
        this.thumbnailUrl = arturi;
        this.licenseUrl = licuri;
        this.fileName = filename;
        this.drmInfo = info;
        this.trackIndices = trackIndices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadConfig that = (DownloadConfig) o;

        // mediaId, userId, audioUrls and subtitleUrls are dereferenced with no null check here and
        // in hashCode, so a config with any of them null throws NullPointerException when compared
        // or hashed; the other fields count two nulls as equal.
        if (!mediaId.equals(that.mediaId)) return false;
        if (!userId.equals(that.userId)) return false;
        if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null) return false;
        if (mediaUrl != null ? !mediaUrl.equals(that.mediaUrl) : that.mediaUrl != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (!audioUrls.equals(that.audioUrls)) return false;
        if (!subtitleUrls.equals(that.subtitleUrls)) return false;
        if (posterUrl != null ? !posterUrl.equals(that.posterUrl) : that.posterUrl != null) return false;
        if (directory != null ? !directory.equals(that.directory) : that.directory != null) return false;
        if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) return false;
        if (licenseUrl != null ? !licenseUrl.equals(that.licenseUrl) : that.licenseUrl != null) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) return false;
        if (drmInfo != null ? !drmInfo.equals(that.drmInfo) : that.drmInfo != null) return false;
        // Arrays.equals compares indices by content, so {1, 2} equals a separate {1, 2} array, and
        // two null arrays are equal.
        return Arrays.equals(trackIndices, that.trackIndices);
    }

    @Override
    public int hashCode() {
        // Folds each field in the same order as equals with the usual 31 multiplier, using 0 for
        // null optional fields, so equal configs always hash alike.
        int result = mediaId.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (mediaUrl != null ? mediaUrl.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + audioUrls.hashCode();
        result = 31 * result + subtitleUrls.hashCode();
        result = 31 * result + (posterUrl != null ? posterUrl.hashCode() : 0);
        result = 31 * result + (directory != null ? directory.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (licenseUrl != null ? licenseUrl.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (drmInfo != null ? drmInfo.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(trackIndices);
        return result;
    }
}
