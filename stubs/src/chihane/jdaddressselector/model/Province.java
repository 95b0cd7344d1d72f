// Stand-in for JDAddressSelector: a picked province region, known by its name.
package chihane.jdaddressselector.model;

public class Province {
    public String name;
}
