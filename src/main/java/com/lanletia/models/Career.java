package com.lanletia.models;

/** A career resource document: its name, file URL and file type (pdf, docx, png ...). */
public class Career {
    private String name;
    private String url;
    /**
     * type is the server's text and is not taken from the URL's extension.
     */
    private String type;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
