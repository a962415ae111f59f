// Stand-in for ksoap2 (org.ksoap2.serialization): a complex SOAP value: a namespace and name (for a
// request, the method) and an ordered list of named properties (SoapPrimitive, nested SoapObject or,
// in requests, any value written as text), plus the element's attributes.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    protected String namespace;
    protected String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();
    protected final List<PropertyInfo> attributes = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() { return name; }
    public String getNamespace() { return namespace; }

    /** Adds a property; properties keep the order in which they were added. */
    public SoapObject addProperty(String name, Object value) {
        properties.add(new PropertyInfo(name, value));
        return this;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    public SoapObject addAttribute(String name, Object value) {
        attributes.add(new PropertyInfo(name, value));
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    /** The value of the first property with this name; a RuntimeException when there is none. */
    public Object getProperty(String name) {
        PropertyInfo p = find(name);
        if (p == null) throw new RuntimeException("illegal property: " + name);
        return p.getValue();
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    public String getPropertyAsString(int index) {
        Object v = getProperty(index);
        return v == null ? null : v.toString();
    }

    public String getPropertyAsString(String name) {
        Object v = getProperty(name);
        return v == null ? null : v.toString();
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo p : properties) {
            if (name == null ? p.getName() == null : name.equals(p.getName())) return p;
        }
        return null;
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public int getPropertyCount() { return properties.size(); }

    public int getAttributeCount() { return attributes.size(); }

    public Object getAttribute(int index) { return attributes.get(index).getValue(); }

    public Object getAttribute(String name) {
        for (PropertyInfo p : attributes) {
            if (p.getName().equals(name)) return p.getValue();
        }
        throw new RuntimeException("illegal property: " + name);
    }

    public PropertyInfo getAttributeInfo(int index) { return attributes.get(index); }

    /** name{prop=value; prop2=value2; } */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(name).append('{');
        for (PropertyInfo p : properties) {
            buf.append(p.getName()).append('=').append(p.getValue()).append("; ");
        }
        buf.append('}');
        return buf.toString();
    }
}
