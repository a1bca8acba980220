package com.ralronia.aegis.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import model.ErrorDescription;
import com.ralronia.aegis.player.TrackInfo;
import util.Utils;

/**
 * The interface representing <var>VdoPlayer</var> media deck.
 */
public interface VdoPlayer {
    /**
     * Host that a {@link HostCallback} reports about.
     */
    interface PlayerHost {
    }

    /**
     * Interface for <i>listeners</i> that are registered with <var>VdoPlayer</var> using
     * {@link #addListener(PlayerListener)} to listen to media playback events.
     */
    interface PlayerListener {
        /**
         * Callback that is invoked when media being played on <var>VdoPlayer</var> has been prepared.
         * @param playbackParams the parameters with which the media was loaded
         */
        void onPrepared(PlaybackParams playbackParams);

        /**
         * Callback that is invoked when player's volume is changed.
         * @param volume current volume
         */
        void onVolumeChanged(float volume);

        /**
         * Callback that is invoked when the player's state changes.
         * @param playWhenReady is playback ready
         * @param playbackState the current playback state
         */
        void onStateChanged(boolean playWhenReady, int playbackState);

        /**
         * Callback that is invoked as the position in media is updated.
         * @param position the current position
         */
        void onPositionChanged(long position);

        /**
         * Callback that is invoked when player's buffer position is updated.
         * @param bufferPercent the current buffer position
         */
        void onBufferUpdate(long bufferPercent);

        /**
         * Callback that is invoked when player detects a change in available tracks or current selection.
         * @param trackInfos available tracks
         * @param selectedTracks current track selection
         */
        void onTracksChanged(TrackInfo[] trackInfos, TrackInfo[] selectedTracks);

        /**
         * Callback that is invoked for license failures.
         * @param playbackParams the parameters with which the media was loaded
         * @param error the error details
         */
        void onLicenseError(PlaybackParams playbackParams, ErrorDescription error);

        /**
         * Callback that is invoked for errors while playing a media
         * @param playbackParams the parameters with which the media was loaded
         * @param error the error details
         * @see PlayerListener#onLicenseError(PlaybackParams, ErrorDescription)
         * @see PlayerListener#onStateChanged(boolean, int)
         */
        void onError(PlaybackParams playbackParams, ErrorDescription error);

        /**
         * Callback that is invoked when playback starts.
         * @param playbackParams the parameters with which the media was loaded
         */
        void onPlayStart(PlaybackParams playbackParams);

        /**
         * Callback that is invoked when playback has ended.
         * @param playbackParams the parameters with which the media was loaded
         */
        void onPlaybackEnded(PlaybackParams playbackParams);
    }

    /**
     * This encapsulates the intent to play a media. {@link #prepare(PlaybackParams)}
     * method of <var>VdoPlayer</var> uses an instance of this.
     */
    class PlaybackParams implements Parcelable{
        /**
         * Every field is final and set once, either from the builder or from a Parcel.
         */
        public final String otp;
        public final String playbackInfo;
        public final String playbackToken;
        public final String mediaHost;
        public final String adTag;
        public final String userId;
        public final int minBitrate;
        public final int maxBitrate;
        public final int startBitrate;
        public final int minWidth;
        public final int minHeight;
        public final boolean allowLowBitrate;
        public final boolean hasBitrateOverrides;
        public final boolean autoPlay;
        public final boolean allowAudioOnly;
        public final boolean allowSeek;
        public final boolean rememberPosition;
        public final String[] subtitleLanguages;

        private PlaybackParams(String otp, String playbackInfo, String playbackToken, String mediaHost,
                              String userId, boolean allowLowBitrate, String adTag,
                              int minBitrate, int maxBitrate, int startBitrate,
                              boolean autoPlay, boolean allowAudioOnly, boolean allowSeek,
                              int minWidth, int minHeight, String[] subtitleLanguages,
                              boolean rememberPosition, boolean hasBitrateOverrides) {

            // Bitrates must satisfy 0 <= minBitrate < maxBitrate with maxBitrate > 0. The defaults
            // 0 and Integer.MAX_VALUE pass, while minBitrate 1000 with maxBitrate 1000 throws. No
            // other field is checked, so startBitrate, sizes and strings may hold any value,
            // including null.
            if (minBitrate < 0 || maxBitrate <= 0 || minBitrate >= maxBitrate) {
                throw new IllegalArgumentException();
            }

            this.otp = otp;
            this.playbackInfo = playbackInfo;
            this.playbackToken = playbackToken;
            this.mediaHost = mediaHost;
            this.userId = userId;
            this.allowLowBitrate = allowLowBitrate;
            this.adTag = adTag;

            this.minBitrate = minBitrate;
            this.maxBitrate = maxBitrate;
            this.startBitrate = startBitrate;

            this.autoPlay = autoPlay;
            this.allowAudioOnly = allowAudioOnly;
            this.allowSeek = allowSeek;

            this.minWidth = minWidth;
            this.minHeight = minHeight;

            // The array is stored as given, not copied, so later changes by the caller show
            // through this instance.
            this.subtitleLanguages = subtitleLanguages;
            this.rememberPosition = rememberPosition;
            this.hasBitrateOverrides = hasBitrateOverrides;
        }

        /**
         * A builder class to create a <var>PlaybackParams</var> instance.
         */
        public static class Builder {
            /**
             * Only otp and playbackToken have setters; every other field keeps the value assigned
             * in the constructor below.
             */
            private String otp, playbackInfo, playbackToken, mediaHost, adTag, userId;
            private int minBitrate, maxBitrate, startBitrate;
            private int minWidth, minHeight;
            private boolean allowLowBitrate, hasBitrateOverrides, autoPlay, allowAudioOnly, allowSeek, rememberPosition;
            private String[] subtitleLanguages;

            /**
             * These defaults match create(), so new
             * Builder().setOtp(o).setPlaybackToken(t).build() equals create(o, t). Fields not
             * assigned here start as null or false.
             */
            public Builder() {
                this.minBitrate = 0;
                this.maxBitrate = Integer.MAX_VALUE;
                this.startBitrate = 0;
                this.minWidth = Integer.MAX_VALUE;
                this.minHeight = 0;
                this.autoPlay = true;
                this.subtitleLanguages = new String[0];
                this.hasBitrateOverrides = true;
            }

            /**
             * Sets {@code otp} as the otp.
             * @param otp the otp
             * @return the builder reference
             */
            public Builder setOtp(String otp) {
                this.otp = otp;
                return this;
            }

            /**
             * Sets {@code playbackToken} as the playbackToken.
             * @param playbackToken the playbackToken
             * @return the builder reference
             */
            public Builder setPlaybackToken(String playbackToken) {
                this.playbackToken = playbackToken;
                return this;
            }

            /**
             * Returns the PlaybackParams instance built using the specified parameters.
             * @return the built PlaybackParams instance
             */
            public PlaybackParams build() {
                // The constructor throws IllegalArgumentException when the bitrate rule fails;
                // with the defaults above it always passes.
                return new PlaybackParams(otp, playbackInfo, playbackToken, mediaHost, userId, allowLowBitrate,
                        adTag, minBitrate, maxBitrate, startBitrate, autoPlay, allowAudioOnly, allowSeek,
                        minWidth, minHeight, subtitleLanguages, rememberPosition, hasBitrateOverrides);
            }
        }

        public static PlaybackParams create(String otp, String playbackToken) {
            // Same values as the Builder defaults, with the remaining strings null and every other
            // flag false.
            return new PlaybackParams(otp, null, playbackToken, null, null, false,
                    null, 0, Integer.MAX_VALUE, 0, true, false, false, Integer.MAX_VALUE, 0,
                    new String[0], false, true);
        }

        /**
         * Compares every field, subtitleLanguages by content. The exact class check means an
         * instance of a subclass never equals a PlaybackParams.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || PlaybackParams.class != other.getClass()) {
                return false;
            }
            PlaybackParams rhs = (PlaybackParams) other;

            return allowLowBitrate == rhs.allowLowBitrate
                    && Utils.equal(otp, rhs.otp)
                    && Utils.equal(playbackInfo, rhs.playbackInfo)
                    && Utils.equal(playbackToken, rhs.playbackToken)
                    && Utils.equal(mediaHost, rhs.mediaHost)
                    && Utils.equal(userId, rhs.userId)
                    && Utils.equal(adTag, rhs.adTag)
                    && minBitrate == rhs.minBitrate
                    && maxBitrate == rhs.maxBitrate
                    && startBitrate == rhs.startBitrate
                    && autoPlay == rhs.autoPlay
                    && allowAudioOnly == rhs.allowAudioOnly
                    && allowSeek == rhs.allowSeek
                    && minWidth == rhs.minWidth
                    && minHeight == rhs.minHeight
                    && Arrays.equals(subtitleLanguages, rhs.subtitleLanguages)
                    && rememberPosition == rhs.rememberPosition
                    && hasBitrateOverrides == rhs.hasBitrateOverrides;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[] {
                    allowLowBitrate, otp, playbackInfo, playbackToken, mediaHost, userId, adTag,
                    minBitrate, maxBitrate, startBitrate, autoPlay, allowAudioOnly, allowSeek,
                    minWidth, minHeight, Arrays.hashCode(subtitleLanguages), rememberPosition,
                    hasBitrateOverrides});
        }

        @Override
        public int describeContents() {
            // Nothing written by writeToParcel is a file descriptor, so no content flags are
            // reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor field for
            // field; adding, removing or reordering a field in one place needs the same change in
            // the other. Booleans are written as ints, 1 for true and 0 for false.
            dest.writeString(otp);
            dest.writeString(playbackInfo);
            dest.writeString(playbackToken);
            dest.writeString(mediaHost);
            dest.writeString(userId);
            dest.writeInt(allowLowBitrate ? 1 : 0);
            dest.writeString(adTag);
            dest.writeInt(minBitrate);
            dest.writeInt(maxBitrate);
            dest.writeInt(startBitrate);
            dest.writeInt(autoPlay ? 1 : 0);
            dest.writeInt(allowAudioOnly ? 1 : 0);
            dest.writeInt(allowSeek ? 1 : 0);
            dest.writeInt(minWidth);
            dest.writeInt(minHeight);
            // A null array is written as a missing array and comes back as null from
            // createStringArray.
            dest.writeStringArray(subtitleLanguages);
            dest.writeInt(rememberPosition ? 1 : 0);
            dest.writeInt(hasBitrateOverrides ? 1 : 0);
        }

        public static final Creator<PlaybackParams> CREATOR = new Creator<PlaybackParams>() {
            @Override
            public PlaybackParams createFromParcel(Parcel in) {
                return new PlaybackParams(in);
            }

            @Override
            public PlaybackParams[] newArray(int size) {
                return new PlaybackParams[size];
            }
        };

        private PlaybackParams(Parcel in) {
            otp = in.readString();
            playbackInfo = in.readString();
            playbackToken = in.readString();
            mediaHost = in.readString();
            userId = in.readString();
            // Any non-zero int reads back as true.
            allowLowBitrate = in.readInt() != 0;
            adTag = in.readString();
            minBitrate = in.readInt();
            maxBitrate = in.readInt();
            startBitrate = in.readInt();
            autoPlay = in.readInt() != 0;
            allowAudioOnly = in.readInt() != 0;
            allowSeek = in.readInt() != 0;
            minWidth = in.readInt();
            minHeight = in.readInt();
            String[] subs = in.createStringArray();
            // A null array from the Parcel becomes empty, so subtitleLanguages is never null after
            // unparcelling.
            subtitleLanguages = subs != null ? subs : new String[0];
            rememberPosition = in.readInt() != 0;
            hasBitrateOverrides = in.readInt() != 0;
        }
    }

    /**
     * Adds a {@link VdoPlayer.PlayerListener} listener to the player's set of listeners.
     *
     * @param listener the listener to be registered
     */
    void addListener(PlayerListener listener);

    /**
     * Removes a {@link VdoPlayer.PlayerListener} listener from the player's set of listeners.
     *
     * @param listener the listener to be removed
     */
    void removeListener(PlayerListener listener);

    /**
     * Updates the Player with the parameters required to start the playing the desired video content.
     *
     * @param params parameters containing the information related to the video content to be played
     */
    void prepare(PlaybackParams params);

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Releases the player.
     */
    void release();

    /**
     * Sets whether playback should proceed when ready.
     *
     * @param playWhenReady whether or not to start playback
     */
    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Seeks to a particular position in the video.
     *
     * @param milliseconds where to seek to, in milliseconds
     */
    void seekTo(long milliseconds);

    /**
     * Returns the current playing position.
     */
    long getCurrentPosition();

    /**
     * Returns the duration of the video being currently played.
     */
    long getDuration();

    /**
     * Updates player's volume.
     *
     * @param volume volume to set for the player.
     */
    void setVolume(float volume);

    /**
     * Sets the speed at which media is played.
     *
     * @param speed the speed multiplier, 1 for normal speed
     */
    void setPlaybackSpeed(float speed);

    /**
     * Returns whether the player is playing.
     */
    boolean isPlaying();

    /**
     * Returns the current player state.
     */
    int getPlaybackState();

    /**
     * Returns whether the player is ready to play.
     */
    boolean isReady();

    /**
     * Returns an array of {@code TrackInfo} for available tracks.
     */
    TrackInfo[] getTracks();

    /**
     * Return the tracks that are currently selected.
     * @return an array of selected tracks
     */
    TrackInfo[] getSelectedTracks();

    /**
     * Select the tracks from the current set of available options.
     * @param trackInfo an array of {@code TrackInfo} of the available tracks to be selected
     */
    void selectTracks(TrackInfo[] trackInfo);

    /**
     * HostCallback interface.
     */
    interface HostCallback{
        void onHostReady(PlayerHost playerHost, VdoPlayer vdoPlayer, boolean canDeferPlay);
        void onHostError(PlayerHost playerHost, ErrorDescription exception);
    }

    class PlayerHostNotReadyException extends Exception {}
}
