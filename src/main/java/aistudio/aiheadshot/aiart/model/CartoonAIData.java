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
        for (CartoonAI ai1 : cartoonAIList) {
            for (CartoonAI ai : localData) {
                if (CartoonUtils.isSameStyle(ai1, ai)) {
                    ai1.setResults(ai.getResults());
                }
            }

        }
        return cartoonAIList;
    }
}
