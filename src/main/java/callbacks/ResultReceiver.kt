package callbacks

import errors.CallbackError
import org.json.JSONObject

/** Receives a request's JSON result, or its error. */
interface ResultReceiver {
    fun onResult(json: JSONObject?, callback: CallbackError?)
}
