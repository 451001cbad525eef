/*
 * Callback interface that receives an AID string through onSetM4mAid.
 */
package app.core;

interface M4mAidListener
{
    void onSetM4mAid(String aid);
}
