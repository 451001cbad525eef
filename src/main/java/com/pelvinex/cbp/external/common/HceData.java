package com.pelvinex.cbp.external.common;

/**
 * What a token needs for contactless payments: its dynamic (limited-use) and its static
 * parameters.
 */
public class HceData {

    private DynParams dynParams;
    private StaticParams staticParams;

    public DynParams getDynParams() {
        return dynParams;
    }

    public void setDynParams(DynParams dynParams) {
        this.dynParams = dynParams;
    }

    public StaticParams getStaticParams() {
        return staticParams;
    }

    public void setStaticParams(StaticParams staticParams) {
        this.staticParams = staticParams;
    }
}
