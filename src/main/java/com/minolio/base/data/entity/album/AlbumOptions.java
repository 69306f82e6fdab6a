package com.minolio.base.data.entity.album;

/**
 * How the talk album shows and picks media: images and/or videos, the grid's column count, one
 * image or several (up to checkLimitCount), and the header style.
 */
public class AlbumOptions {

    public enum CheckMode {
        /** A tap picks the image at once. */
        SINGLE_IMAGE,
        /** Images are checked one by one and sent together. */
        MULTIPLE_IMAGES
    }

    public enum HeaderMode {
        /** Gray header bar with dark text. */
        GRAY
    }

    public final boolean imageEnabled;
    public final boolean videosEnabled;
    public final int columnCount;
    public final int checkLimitCount;
    public final CheckMode checkMode;
    public final HeaderMode headerMode;

    private AlbumOptions(Builder builder) {
        this.imageEnabled = builder.imageEnabled;
        this.videosEnabled = builder.videosEnabled;
        this.columnCount = builder.columnCount;
        this.checkLimitCount = builder.checkLimitCount;
        this.checkMode = builder.checkMode;
        this.headerMode = builder.headerMode;
    }

    public static class Builder {
        private boolean imageEnabled = true;
        private boolean videosEnabled = false;
        private int columnCount = 3;
        private int checkLimitCount = 10;
        private CheckMode checkMode = CheckMode.SINGLE_IMAGE;
        private HeaderMode headerMode;

        public Builder setImageEnabled(boolean imageEnabled) {
            this.imageEnabled = imageEnabled;
            return this;
        }

        public Builder setVideosEnabled(boolean videosEnabled) {
            this.videosEnabled = videosEnabled;
            return this;
        }

        /** Values below 1 keep one column. */
        public Builder setImageColumnCount(int columnCount) {
            this.columnCount = Math.max(1, columnCount);
            return this;
        }

        public Builder setCheckLimitCount(int checkLimitCount) {
            this.checkLimitCount = checkLimitCount;
            return this;
        }

        /** A null mode keeps SINGLE_IMAGE. */
        public Builder setCheckMode(CheckMode checkMode) {
            if (checkMode != null) {
                this.checkMode = checkMode;
            }
            return this;
        }

        public Builder setHeaderMode(HeaderMode headerMode) {
            this.headerMode = headerMode;
            return this;
        }

        public AlbumOptions build() {
            return new AlbumOptions(this);
        }
    }
}
