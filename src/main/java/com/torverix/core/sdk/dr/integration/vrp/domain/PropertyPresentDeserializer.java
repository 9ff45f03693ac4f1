/*
 * A Jackson deserializer that picks the Location subtype by field presence. It reads the whole
 * JSON object as a tree, then uses the parser's codec to convert that tree into AirLocation or
 * RoadLocation.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.RoadLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public class PropertyPresentDeserializer extends StdDeserializer<Location> {

    public PropertyPresentDeserializer() {
        super(Location.class);
    }

    @Override
    public Location deserialize(JsonParser jp, DeserializationContext dc) throws IOException {

        JsonNode node = jp.readValueAsTree();

        // Any object with an airLocation field becomes AirLocation, even when that field's value
        // is JSON null; {"id": 1} becomes RoadLocation.
        if (node.get("airLocation") != null) {
            return jp.getCodec().treeToValue(node, AirLocation.class);
        }
        return jp.getCodec().treeToValue(node, RoadLocation.class);
    }
}
