package errors;

/** Why a location request failed: its code string (toString) and a description for Dart. */
public enum ErrorCodes {
    activityMissing,
    errorWhileAcquiringPosition,
    locationServicesDisabled,
    permissionDefinitionsNotFound,
    permissionDenied,
    permissionRequestInProgress;

    @Override
    public String toString() {
        switch (this) {
            case activityMissing:
                return "ACTIVITY_MISSING";
            case errorWhileAcquiringPosition:
                return "LOCATION_UPDATE_FAILURE";
            case locationServicesDisabled:
                return "LOCATION_SERVICES_DISABLED";
            case permissionDefinitionsNotFound:
                return "PERMISSION_DEFINITIONS_NOT_FOUND";
            case permissionDenied:
                return "PERMISSION_DENIED";
            default:
                return "PERMISSION_REQUEST_IN_PROGRESS";
        }
    }

    public String toDescription() {
        switch (this) {
            case activityMissing:
                return "No activity is attached; this request needs one.";
            case errorWhileAcquiringPosition:
                return "The device's position could not be acquired.";
            case locationServicesDisabled:
                return "Location services are disabled; enable them to get positions.";
            case permissionDefinitionsNotFound:
                return "The manifest declares no location permission (ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION).";
            case permissionDenied:
                return "The user denied access to the device's location.";
            default:
                return "A permission request is already running; wait for it to finish.";
        }
    }
}
