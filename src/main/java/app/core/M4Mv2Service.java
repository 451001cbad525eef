/*
 * Operations for switching M4Mv2, querying its activation and activating a container.
 */
package app.core;

interface M4Mv2Service
{
    boolean activateM4Mv2(M4mV2Script channel, boolean activate);

    String queryActivated();

    void activateContainer();
}
