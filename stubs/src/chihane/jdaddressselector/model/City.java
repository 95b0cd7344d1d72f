// Stand-in for JDAddressSelector: a picked city region, known by its name.
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
