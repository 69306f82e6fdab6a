/*
 * Immutable holder of five optional strings whose equals compares each field with
 * ByteUtil.areEqual and whose hashCode combines each field's hash, with null counting as 0.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ContentInfo {

    @Nullable
    public final String title;

    @Nullable
    public final String source;

    @Nullable
    public final String copyright;

    @Nullable
    public final String moreInformationURL;

    @Nullable
    public final String lang;

    public ContentInfo(@Nullable String title,
                       @Nullable String source,
                       @Nullable String copyright,
                       @Nullable String moreInformationURL,
                       @Nullable String lang) {
        // Values are stored as given, and null is allowed for every one of them.
        this.title = title;
        this.source = source;
        this.copyright = copyright;
        this.moreInformationURL = moreInformationURL;
        this.lang = lang;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ContentInfo)) {
            return false;
        }
        ContentInfo other = (ContentInfo) o;

        // All five fields must match; the checks stop at the first pair that differs.
        return ByteUtil.areEqual(title, other.title) && ByteUtil.areEqual(source, other.source)
                && ByteUtil.areEqual(copyright, other.copyright) && ByteUtil.areEqual(moreInformationURL, other.moreInformationURL)
                && ByteUtil.areEqual(lang, other.lang);
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 31 make the result depend on field order; with every field null
        // it is 17 * 31^5 = 486695567, which still fits in an int.
        int result = 17;

        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (copyright != null ? copyright.hashCode() : 0);
        result = 31 * result + (moreInformationURL != null ? moreInformationURL.hashCode() : 0);
        result = 31 * result + (lang != null ? lang.hashCode() : 0);

        return result;
    }
}
