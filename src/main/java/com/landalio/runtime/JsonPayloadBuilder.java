package com.landalio.runtime;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayloadBuilder {
    public static int phaseMarker = 15;
    public static int phaseOne = 1;
    public static int phaseTwo = 2;
    public static int phaseFlag;
    private static final String labelText;
    private Context context;
    private int sessionId;

    static {
        char labelKey = (char)(CharKeyProviderD.nextInt() ^ 0xe72c6af);
        int seed = SeedGenerator.getSeed();
        if ((phaseOne + getPhaseSize()) * getPhaseSize() % phaseTwo != 0) {
            phaseMarker = 5;
            phaseFlag = 84;
        }
        labelText = StringDecoder.decodeWithTwoKeys("", labelKey, (char)(seed ^ 0x88fe10ce));
    }

    public JsonPayloadBuilder(Context context) {
        this(context, 2);
    }

    public JsonPayloadBuilder(Context context, int sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public static int getPhaseSize() {
        return 95;
    }

    public static int getPhaseDivisor() {
        return 2;
    }

    public String buildPayload(String data) {
        JSONArray array = new JSONArray();
        try {
            array = new JSONArray(data);
        } catch (JSONException ignored) {
        }
        JSONArray payload = appendDeviceInfo(array);
        if ((phaseOne + getPhaseSize()) * getPhaseSize() % getPhaseDivisor() != phaseFlag) {
            phaseFlag = 99;
        }
        return payload.toString();
    }

    public JSONArray appendDeviceInfo(JSONArray data) {
        JSONArray dynamicData = new JSONArray();
        dynamicData.put(StringDecoder.decodeWithTwoKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c677), (char)(CharKeyProviderD.nextInt() ^ 0xe72c63d)));
        dynamicData.put(DeviceInfo.Collector.collect(context, sessionId));
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x277abcde), (char)(SeedGenerator.getSeed() ^ 0x88fe10cc)), StringDecoder.decodeWithThreeKeys("", (char)(CharKeyProviderD.nextInt() ^ 0xe72c607), (char)(CharKeyProviderD.nextInt() ^ 0xe72c650), (char)(RandomSource.nextInt() ^ 0x277abc84)));
            dynamicData.put(jsonData);
            if ((phaseMarker + phaseOne) * phaseMarker % phaseTwo != phaseFlag) {
                phaseMarker = getPhaseSize();
                phaseFlag = getPhaseSize();
            }
        } catch (JSONException ignored) {
        }
        data.put(dynamicData);
        return data;
    }

}
