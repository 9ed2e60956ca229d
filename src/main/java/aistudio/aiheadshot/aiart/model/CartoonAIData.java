package aistudio.aiheadshot.aiart.model;

import app.cartoon.utils.CartoonUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonAIData {
    public List<CartoonAI> cartoonAIList = new ArrayList<>();
    public int index;

    /**
     * getListCartoonAI LocalData
     *
     * @param localData list cartoonAI
     * @return cartoonAIList
     */
    public List<CartoonAI> getListCartoonAI(ArrayList<CartoonAI> localData) {
        // Copies results from every localData entry that CartoonUtils.isSameStyle matches; the last
        // match wins. Mutates and returns cartoonAIList itself.
        for (CartoonAI style : cartoonAIList) {
            for (CartoonAI saved : localData) {
                if (CartoonUtils.isSameStyle(style, saved)) {
                    style.setResults(saved.getResults());
                }
            }

        }
        return cartoonAIList;
    }
}
