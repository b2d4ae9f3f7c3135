package com.landalio.runtime;

/**
 * The interface for a form field. The input elements
 * implement this interface to provide means to collect Text field modifications
 */
public interface FormField {

    /**
     * Gets the current field name in use
     *
     * @return the name of the field
     */
    String getFieldName();

    /**
     * Sets the name for the observable field
     *
     * @param name the name of the field to bind collected data
     */
    void setFieldName(String name);

    /**
     * Clears the text of the form field
     */
    void clearText();
}
