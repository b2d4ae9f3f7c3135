package app.core;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 5: the handler of Dart's calls on flutter/textinput (holder is the DelegateHolder of kind
 * 2). It keeps the current client (its id and configuration), whether the keyboard is asked for,
 * and the editing state Dart last set, which it puts in the holder's secondary.
 */
public final class ChannelHandler implements MethodChannel.MethodCallHandler {
    public final DelegateHolder holder;
    public final int kind;
    public int clientId = -1;
    public JSONObject configuration;
    public boolean shown;

    public ChannelHandler(DelegateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object args = call.arguments;
        try {
            switch (call.method) {
                case "TextInput.show":
                    shown = true;
                    break;
                case "TextInput.hide":
                    shown = false;
                    break;
                case "TextInput.setClient": {
                    JSONArray client = (JSONArray) args;
                    clientId = client.getInt(0);
                    configuration = client.getJSONObject(1);
                    holder.secondary = DelegateHolder.toEditingStateMap("", -1, -1, -1, -1);
                    break;
                }
                case "TextInput.clearClient":
                    clientId = -1;
                    configuration = null;
                    holder.secondary = null;
                    break;
                case "TextInput.setEditingState": {
                    JSONObject state = (JSONObject) args;
                    holder.secondary = DelegateHolder.toEditingStateMap(state.getString("text"),
                            state.getInt("selectionBase"), state.getInt("selectionExtent"),
                            state.getInt("composingBase"), state.getInt("composingExtent"));
                    break;
                }
                case "TextInput.requestAutofill":
                case "TextInput.setEditableSizeAndTransform":
                case "TextInput.setMarkedTextRect":
                case "TextInput.setStyle":
                case "TextInput.finishAutofillContext":
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (JSONException | ClassCastException exception) {
            result.error("error", exception.getMessage(), null);
        }
    }
}
