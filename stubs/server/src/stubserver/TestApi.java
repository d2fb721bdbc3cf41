package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Measurement records of residents (db "testRecords"): the server's clock, adding a blood-sugar
 * reading (typed in or read from a meter), and one resident's records, newest first.
 */
class TestApi {

    static void register(StubServer s) {
        s.route(StubServer.API + "system/time", request -> System.currentTimeMillis());

        s.route(StubServer.API + "test/bloodsugar/add", request -> {
            request.requireUser();
            String residentId = request.required("residentId", "请选择测量人");
            double value;
            try {
                value = Double.parseDouble(request.required("bloodSugarValue", "请填写浓度"));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError("浓度格式错误");
            }
            if (!(value > 0) || Double.isInfinite(value)) {
                throw new StubServer.ApiError("浓度格式错误");
            }
            String unit = request.required("bloodSugarUnit", "请选择浓度单位");
            if (unit.equalsIgnoreCase("mmol/L")) {
                unit = "mmol/L";
            } else if (unit.equalsIgnoreCase("mg/dl")) {
                unit = "mg/dl";
            } else {
                throw new StubServer.ApiError("浓度单位错误");
            }
            String measureTime = request.required("measureTime", "请选择测量时间");
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setLenient(false);
                format.parse(measureTime);
            } catch (ParseException e) {
                throw new StubServer.ApiError("测量时间格式错误");
            }
            JSONObject record = new JSONObject(true);
            record.put("id", s.nextId("testRecord"));
            record.put("residentId", residentId);
            record.put("type", 2);
            record.put("measureDate", measureTime.substring(0, 10));
            record.put("measureTime", measureTime.substring(11, 16));
            record.put("measuredAt", measureTime);
            record.put("bloodSugarValue", value);
            record.put("bloodSugarUnit", unit);
            record.put("limosis", Boolean.parseBoolean(request.param("limosis")));
            s.db.getJSONArray("testRecords").add(record);
            return null;
        });

        s.route(StubServer.API + "test/record/list", request -> {
            request.requireUser();
            String residentId = request.required("residentId", "请选择测量人");
            JSONArray mine = new JSONArray();
            for (Object item : s.db.getJSONArray("testRecords")) {
                if (residentId.equals(((JSONObject) item).getString("residentId"))) {
                    mine.add(item);
                }
            }
            mine.sort(Comparator.comparing((Object item) -> ((JSONObject) item).getString("measuredAt")).reversed());
            return StubServer.page(mine, request.intParam("pageIndex", 1), request.intParam("pageSize", 15));
        });
    }
}
