package com.yang.base.utils.html;

public final class HtmlUtil {

    private HtmlUtil() {
    }

    /**
     * Turns escaped entities back into characters; markup already in the text stays as it is.
     * &amp;amp; goes last so that "&amp;amp;lt;" becomes "&amp;lt;" and not "&lt;".
     */
    public static String escapeCharsToString(String html) {
        if (html == null) {
            return "";
        }
        return html.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }
}
