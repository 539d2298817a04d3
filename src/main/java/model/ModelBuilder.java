package model;

import report.ReportData;

/**
 * Builder of a report part (kind 8: a binary image, the library loaded at baseAddress). name, size
 * and baseAddress are required; uuid is optional.
 */
public final class ModelBuilder {
    public final int kind;
    public String name;
    public Long size;
    public String uuid;
    public Long baseAddress;

    public ModelBuilder(int kind) {
        this.kind = kind;
    }

    public ReportData build() {
        String missing = (baseAddress == null ? " baseAddress" : "") + (size == null ? " size" : "") + (name == null ? " name" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        ReportData image = new ReportData();
        image.fields.put("baseAddress", baseAddress);
        image.fields.put("size", size);
        image.fields.put("name", name);
        if (uuid != null) {
            image.fields.put("uuid", uuid);
        }
        return image;
    }
}
