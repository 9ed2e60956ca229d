/*
 * Gives subclasses a toString that serialises the object to JSON with a new Jackson ObjectMapper,
 * and returns an empty string if serialisation fails.
 */
package aistudio.aiheadshot.aiart.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class Representation {
    @NonNull
    @Override
    public String toString() {
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
