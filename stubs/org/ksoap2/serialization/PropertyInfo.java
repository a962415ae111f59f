// Stand-in for ksoap2 (org.ksoap2.serialization): one named property (or attribute) of a SoapObject.
package org.ksoap2.serialization;

/**
 * Holds only a name, namespace and value; ksoap2's PropertyInfo also carries a type and flags.
 */
public class PropertyInfo {

    public String name;
    public String namespace;
    public Object value;

    public PropertyInfo() {
    }

    public PropertyInfo(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public Object getValue() { return value; }
    public void setName(String name) { this.name = name; }
    public void setValue(Object value) { this.value = value; }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
