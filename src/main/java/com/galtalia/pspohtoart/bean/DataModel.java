/*
 * Pairs a directory name with a file name; the one-argument constructor stores its value as
 * DirName and leaves FileName null until setFileName is called.
 */
package com.galtalia.pspohtoart.bean;

public class DataModel {
    String DirName,FileName;

    public DataModel(String dirName, String fileName) {
        this.DirName = dirName;
        this.FileName = fileName;
    }

    public DataModel(String path) {
        this.DirName = path;
    }

    public String getDirName() {
        return DirName;
    }

    public void setDirName(String dirName) {
        DirName = dirName;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
