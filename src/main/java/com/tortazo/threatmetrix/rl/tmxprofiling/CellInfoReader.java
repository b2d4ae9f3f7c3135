package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the serving cell and the service state from the telephony service. Both need the
 * location and phone state permissions; without them (or without telephony) they give null.
 */
public final class CellInfoReader {

    private CellInfoReader() {
    }

    private static TelephonyManager telephony(Context context) {
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        return service instanceof TelephonyManager ? (TelephonyManager) service : null;
    }

    /** The registered cell's identity (cid/lac for GSM, ci/tac for LTE), or null. */
    public static Map<String, String> getCellParams(Context context) {
        TelephonyManager manager = telephony(context);
        if (manager == null) {
            return null;
        }
        try {
            List<CellInfo> cells = manager.getAllCellInfo();
            if (cells == null) {
                return null;
            }
            for (CellInfo cell : cells) {
                if (!cell.isRegistered()) {
                    continue;
                }
                Map<String, String> params = new HashMap<>();
                if (cell instanceof CellInfoGsm) {
                    CellIdentityGsm identity = ((CellInfoGsm) cell).getCellIdentity();
                    params.put("cid", String.valueOf(identity.getCid()));
                    params.put("lac", String.valueOf(identity.getLac()));
                } else if (cell instanceof CellInfoLte) {
                    CellIdentityLte identity = ((CellInfoLte) cell).getCellIdentity();
                    params.put("cid", String.valueOf(identity.getCi()));
                    params.put("lac", String.valueOf(identity.getTac()));
                }
                return params.isEmpty() ? null : params;
            }
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /** The service state ("in service", ...) of the telephony network, or null. */
    public static String getServiceState(Context context) {
        TelephonyManager manager = telephony(context);
        if (manager == null) {
            return null;
        }
        try {
            ServiceState state = manager.getServiceState();
            return state == null ? null : String.valueOf(state.getState());
        } catch (SecurityException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
