// Stand-in for NetEase one-tap login's UnifyUiConfig (com.netease.nis.quicklogin), a carrier
// sign-in SDK that is not rebuilt: the look of the SDK's authorisation page, built from the
// setters the app calls. With no carrier here that page never opens, so the values are only kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UnifyUiConfig {
    private final Builder values;

    private UnifyUiConfig(Builder values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "UnifyUiConfig{dialogMode=" + values.dialogMode + ", dialog=" + values.dialogWidth + "x" + values.dialogHeight
                + ", loginBtnText='" + values.loginBtnText + "', privacy='" + values.privacyTextStart + "…"
                + values.privacyTextEnd + "'}";
    }

    public static class Builder {
        private boolean hideNavigation;
        private Drawable logoIcon;
        private int maskNumberColor;
        private int sloganColor;
        private String loginBtnText;
        private int loginBtnTextColor;
        private Drawable loginBtnBackground;
        private int loginBtnWidth;
        private int loginBtnHeight;
        private int loginBtnTextSize;
        private int loginBtnXOffset;
        private int loginBtnTopYOffset;
        private int loginBtnBottomYOffset;
        private int navigationBackIconWidth;
        private int navigationBackIconHeight;
        private Drawable navigationIcon;
        private int privacyProtocolColor;
        private boolean privacyState;
        private String privacyTextStart = "";
        private String privacyTextEnd = "";
        private Drawable backgroundImage;
        private boolean dialogMode;
        private int dialogWidth;
        private int dialogHeight;
        private int dialogX;
        private int dialogY;
        private boolean bottomDialog;

        public Builder setHideNavigation(boolean hide) {
            hideNavigation = hide;
            return this;
        }

        public Builder setLogoIconDrawable(Drawable drawable) {
            logoIcon = drawable;
            return this;
        }

        public Builder setMaskNumberColor(int color) {
            maskNumberColor = color;
            return this;
        }

        public Builder setSloganColor(int color) {
            sloganColor = color;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            loginBtnTextColor = color;
            return this;
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable drawable) {
            loginBtnBackground = drawable;
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            loginBtnWidth = width;
            return this;
        }

        public Builder setLoginBtnHeight(int height) {
            loginBtnHeight = height;
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            loginBtnTextSize = size;
            return this;
        }

        public Builder setLoginBtnXOffset(int offset) {
            loginBtnXOffset = offset;
            return this;
        }

        public Builder setLoginBtnTopYOffset(int offset) {
            loginBtnTopYOffset = offset;
            return this;
        }

        public Builder setLoginBtnBottomYOffset(int offset) {
            loginBtnBottomYOffset = offset;
            return this;
        }

        public Builder setNavigationBackIconWidth(int width) {
            navigationBackIconWidth = width;
            return this;
        }

        public Builder setNavigationBackIconHeight(int height) {
            navigationBackIconHeight = height;
            return this;
        }

        public Builder setNavigationIconDrawable(Drawable drawable) {
            navigationIcon = drawable;
            return this;
        }

        public Builder setPrivacyProtocolColor(int color) {
            privacyProtocolColor = color;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public Builder setPrivacyTextStart(String text) {
            privacyTextStart = text;
            return this;
        }

        public Builder setPrivacyTextEnd(String text) {
            privacyTextEnd = text;
            return this;
        }

        public Builder setBackgroundImageDrawable(Drawable drawable) {
            backgroundImage = drawable;
            return this;
        }

        /** The page as a dialog of width x height at (x, y), or at the bottom of the screen. */
        public Builder setDialogMode(boolean isDialog, int width, int height, int x, int y, boolean isBottomDialog) {
            dialogMode = isDialog;
            dialogWidth = width;
            dialogHeight = height;
            dialogX = x;
            dialogY = y;
            bottomDialog = isBottomDialog;
            return this;
        }

        /**
         * The context is ignored, and the config keeps this builder itself rather than copying its
         * values as the SDK's config does, so setter calls made after build still change what
         * toString reports.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
