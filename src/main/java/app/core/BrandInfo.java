package app.core;

import java.io.Serializable;

import app.core.LF;

public class BrandInfo implements Serializable {
    @LF(ˏ = "id")
    public int brandId;

    @LF(ˏ = "status_text")
    public String statusText;

    @LF(ˏ = "name")
    public String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getStatusText() {
        return statusText;
    }
}
