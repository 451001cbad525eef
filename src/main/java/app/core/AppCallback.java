/*
 * ResultHandler that casts each result to QueryClient.Response and passes it, with the owning
 * AppController, to AppController.handleResponse.
 */
package app.core;

class AppCallback implements ResultHandler
{
    private final AppController owner;
    
    public AppCallback(final AppController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(final Object o) {
        AppController.handleResponse(this.owner, (QueryClient.Response) o);
    }
}
