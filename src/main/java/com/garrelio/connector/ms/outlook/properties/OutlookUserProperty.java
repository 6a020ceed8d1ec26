/*
 * Wraps one user property's COM dispatch with the same calls as OutlookItemProperty, each a single
 * getter, setter or method call on that dispatch with no cached state. Setters wrap their argument
 * through ComUtil.createVariant before invokeSetter, and getters convert the returned Variant.
 * Instances come from UserPropertiesCollection, which builds one around each dispatch that Outlook
 * returns from Item, Add and Find.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

import java.util.Date;

public class OutlookUserProperty {

	/**
	 * Every call goes through this dispatch, and nothing else is kept on the Java side.
	 */
	private Dispatch comDispatch;
	
	/**
	 * Creates a new OutlookUserProperty
	 */
	public OutlookUserProperty(Dispatch pDispatch) {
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
		// UserPropertyType.getById returns null for a type id without a matching constant, so
		// callers should check before calling the is-methods.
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
	 * Each typed getter makes its own call for Value, so reading it as a string and then as an int
	 * means two round trips.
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
	 * The Java overload decides which Variant kind is sent to Outlook.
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
