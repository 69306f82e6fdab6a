/*
 * Runnable that hands one stored request to the worker of a MeasurementService, after preparing
 * that worker.
 */
package unnamed;

public final class ServiceTask implements Runnable {
    public final com.google.android.gms.measurement.internal.zzn request;
    public final MeasurementService service;

    public ServiceTask(MeasurementService service, com.google.android.gms.measurement.internal.zzn request) {
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        // prepare is called on the worker before handle, and the worker is fetched again for each
        // call.
        MeasurementService.getWorker(service).prepare();
        MeasurementService.getWorker(service).handle(request);
    }
}
