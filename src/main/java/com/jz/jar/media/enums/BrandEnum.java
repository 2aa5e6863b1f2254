package com.jz.jar.media.enums;

/** The brands; the brand columns store name(). The first commit named none: these two are placeholders. */
public enum BrandEnum {
    /**
     * Renaming a constant changes the stored string, so existing rows stop matching.
     */
    jz, other
}
