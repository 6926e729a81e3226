// Stand-in for Facebook link share content.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    /**
     * Keeps the builder itself, so setters called after build() still change this content; the
     * real class copies the values when it is built.
     */
    private final Builder builder;

    private ShareLinkContent(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String toString() {
        return "url=" + builder.contentUrl + " image=" + builder.imageUrl + " title=" + builder.title
                + " description=" + builder.description + " quote=" + builder.quote;
    }

    public static final class Builder {
        private Uri contentUrl;
        private Uri imageUrl;
        private String title;
        private String description;
        private String quote;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
