package app.core;

import java.util.List;

class ManagerListTask implements Runnable {
    private final int index;
    private final List items;
    private final DataSink sink;
    private final AppSession manager;

    public ManagerListTask(AppSession m, int i, List list, DataSink ft) {
        this.manager = m;
        this.index = i;
        this.items = list;
        this.sink = ft;
    }

    @Override
    public void run() {
        AppSession.access$4200(this.manager, this.index, this.items, this.sink);
    }
}
