package com.edu.common.base.file;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class BaseFileVo {
    private String fileOriginalName;
    private String filePath;
    private String fileName;
    private String filePreviewUrl;
}
