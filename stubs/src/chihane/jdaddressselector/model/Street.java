// Stand-in for JDAddressSelector: a picked street region, known by its name.
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
