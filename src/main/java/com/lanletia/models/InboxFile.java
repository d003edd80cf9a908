/*
 * Describes one file attached to a message: Inbox.initMessage builds it from a selectedFiles
 * entry, and it offers getters but no setters.
 */
package com.lanletia.models;

import java.io.Serializable;

public class InboxFile implements Serializable {
    private String extensionName;
    private String fileName;
    private String originalFileName;
    private String type;
    private String fileUrl;

    /**
     * Known extension and category values; nothing here checks that a file's fields use them.
     */
    public static final String PNG = "png";

    public static final String PDF = "pdf";
    public static final String DOCX = "docx";


    public static final String IMAGE = "image";
    public static final String DOCUMENT = "document";


    /**
     * JSON keys read from each selectedFiles entry by Inbox.initMessage; every one must be present
     * there, or that entry is skipped.
     */
    public static final String EXTENSION_NAME = "ext";
    public static final String FILENAME = "filename";
    public static final String ORIGINAL_NAME = "originalname";
    public static final String TYPE = "type";
    public static final String URL = "url";



    public InboxFile(String extensionName, String fileName, String originalFileName, String type, String fileUrl) {
        this.extensionName = extensionName;
        this.fileName = fileName;
        this.originalFileName = originalFileName;
        this.type = type;
        this.fileUrl = fileUrl;
    }

    public String getExtName() {
        return extensionName;
    }

    public String getFileName() {
        return fileName;
    }
    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

}
