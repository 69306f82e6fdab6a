package com.minolio.feature.search_old.data.entity.module;

/**
 * The search module a web page attaches to its title bar's search button: the module's property
 * id and the URL its autocomplete is fetched from.
 */
public class ModuleWebData {
    private String modulePropId;
    private String autoCompleteUrl;

    public String getAutoCompleteUrl() {
        return autoCompleteUrl;
    }

    public String getModulePropId() {
        return modulePropId;
    }
}
