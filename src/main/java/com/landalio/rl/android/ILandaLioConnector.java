package com.landalio.rl.android;

/**
 * Receives the behaviour data of a session as one JSON text.
 */
public interface ILandaLioConnector {

    void sendData(String data);

    void setNewJourneyId(String journeyId);
}
