/*
 * Wraps one item property's COM dispatch and turns each getter and setter into a single late-bound
 * call: getters read a named property through invokeGetter and convert the returned Variant,
 * setters build a Variant with ComUtil.createVariant against the same dispatch and pass it to
 * invokeSetter. Nothing is cached, so every call reads or writes the live object and two reads of
 * the same property can differ. Value can be read and written as a String, int, boolean or Date,
 * and the caller picks the form.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

import java.util.Date;

public class OutlookItemProperty {

	/**
	 * The only state; every method sends its call through this dispatch.
	 */
	private Dispatch comDispatch;
	
	/**
	 * Creates a new OutlookItemProperty
	 */
	public OutlookItemProperty(Dispatch pDispatch) {
		super();
		
		comDispatch = pDispatch;
	}
	
	
	public String getFormula() {
		return comDispatch.invokeGetter("Formula").getString();
	}
	
	public void setFormula(String pFormula) {
		comDispatch.invokeSetter("Formula", ComUtil.createVariant(comDispatch, pFormula));
	}
	
	public String getName() {
		return comDispatch.invokeGetter("Name").getString();
	}
	
	public UserPropertyType getType() {
		// The numeric type id maps to a UserPropertyType constant; an id that none of the
		// constants holds, such as 2, yields null.
		return UserPropertyType.getById(comDispatch.invokeGetter("Type").getAsInt());
	}
	
	public String getValidationFormula() {
		return comDispatch.invokeGetter("ValidationFormula").getString();
	}
	
	public void setValidationFormula(String pValidationFormula) {
		comDispatch.invokeSetter("ValidationFormula", ComUtil.createVariant(comDispatch, pValidationFormula));
	}

	public String getValidationText() {
		return comDispatch.invokeGetter("ValidationText").getString();
	}
	
	public void setValidationText(String pValidationText) {
		comDispatch.invokeSetter("ValidationText", ComUtil.createVariant(comDispatch, pValidationText));
	}	
	
	/**
	 * The four typed getters each read Value afresh and differ only in how the Variant is
	 * converted.
	 */
	public String getValueAsString() {
		return comDispatch.invokeGetter("Value").getAsString();
	}
	
	public int getValueAsInt() {
		return comDispatch.invokeGetter("Value").getAsInt();
	}
	
	public boolean getValueAsBoolean() {
		return comDispatch.invokeGetter("Value").getAsBoolean();
	}
	
	public Date getValueAsDate() {
		return comDispatch.invokeGetter("Value").getAsDate();
	}
	
	/**
	 * The overload is chosen by the Java type of the argument, which decides the kind of Variant
	 * that createVariant builds.
	 */
	public void setValue(String pValue) {
		comDispatch.invokeSetter("Value", ComUtil.createVariant(comDispatch, pValue));
	}

	public void setValue(int pValue) {
		comDispatch.invokeSetter("Value", ComUtil.createVariant(comDispatch, pValue));
	}
	
	public void setValue(boolean pValue) {
		comDispatch.invokeSetter("Value", ComUtil.createVariant(comDispatch, pValue));
	}
	
	public void setValue(Date pValue) {
		comDispatch.invokeSetter("Value", ComUtil.createVariant(comDispatch, pValue));
	}
	
	public void delete() {
		comDispatch.invokeMethod("Delete");
	}
	
	public boolean isUserProperty() {
		return comDispatch.invokeGetter("IsUserProperty").getBoolean();
	}
	
}
