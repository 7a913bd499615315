/*
 * A category read from the "type_id" and "type_name" keys, whose toString gives the name so list
 * widgets can show it directly.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONObject;

public class Class {

    public String typeId, typeName;

    public static Class objectFrom(JSONObject object) {
        Class type = new Class();
        type.typeId = object.optString("type_id");
        type.typeName = object.optString("type_name");
        return type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
