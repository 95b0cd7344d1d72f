// Stand-in for JDAddressSelector: a picked county region, known by its name.
package chihane.jdaddressselector.model;

public class County {
    public String name;
}
